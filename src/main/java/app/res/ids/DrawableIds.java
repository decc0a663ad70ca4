/*
 * Four public static int values, not final, so any code may reassign them.
 */
package app.res.ids;

public abstract class DrawableIds {
    public static int drawableRes1 = 2131230906;
    public static int drawableRes2 = 2131230908;
    public static int drawableRes3 = 2131230910;
    public static int drawableRes4 = 2131230971;
}
