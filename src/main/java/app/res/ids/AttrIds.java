/*
 * Holds three public, non-final int values; StyleableIds copies the first two.
 */
package app.res.ids;

public abstract class AttrIds {
    public static int attrFirst = 2130968627;
    public static int attrSecond = 2130969175;
    public static int attrThird = 2130969397;
}
