/*
 * Ten public, non-final int values; dimenRes1 and dimenRes2 are adjacent, as are dimenRes6 through
 * dimenRes10, with gaps elsewhere.
 */
package app.res.ids;

public abstract class DimenIds {
    public static int dimenRes1 = 2131165297;
    public static int dimenRes2 = 2131165298;
    public static int dimenRes3 = 2131165755;
    public static int dimenRes4 = 2131165758;
    public static int dimenRes5 = 2131165761;
    public static int dimenRes6 = 2131165763;
    public static int dimenRes7 = 2131165764;
    public static int dimenRes8 = 2131165765;
    public static int dimenRes9 = 2131165766;
    public static int dimenRes10 = 2131165767;
}
