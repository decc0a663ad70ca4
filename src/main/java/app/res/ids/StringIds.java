/*
 * Three public, non-final int values; only stringRes1 and stringRes2 are adjacent.
 */
package app.res.ids;

public abstract class StringIds {
    public static int stringRes1 = 2131099694;
    public static int stringRes2 = 2131099695;
    public static int stringRes3 = 2131100236;
}
