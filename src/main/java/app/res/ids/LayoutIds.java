/*
 * Holds one public static int value that any code may reassign.
 */
package app.res.ids;

public abstract class LayoutIds {
    public static int layoutRes1 = 2131361841;
}
