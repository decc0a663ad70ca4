/*
 * Eight public, non-final int values; colorRes1 through colorRes7 are consecutive, and colorRes8
 * lies apart.
 */
package app.res.ids;

public abstract class ColorIds {
    public static int colorRes1 = 2131755043;
    public static int colorRes2 = 2131755044;
    public static int colorRes3 = 2131755045;
    public static int colorRes4 = 2131755046;
    public static int colorRes5 = 2131755047;
    public static int colorRes6 = 2131755048;
    public static int colorRes7 = 2131755049;
    public static int colorRes8 = 2131755246;
}
