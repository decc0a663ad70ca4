/*
 * Three public, non-final int values; only rawRes1 and rawRes2 are adjacent.
 */
package app.res.ids;

public abstract class RawIds {
    public static int rawRes1 = 2131492997;
    public static int rawRes2 = 2131492998;
    public static int rawRes3 = 2131493005;
}
