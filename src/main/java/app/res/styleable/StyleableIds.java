/*
 * Every field is static and non-final, and any caller can also change array elements in place.
 * Each array lists its values in ascending numeric order.
 */
package app.res.styleable;

import app.res.ids.AttrIds;

/** Styleable attribute arrays and the indices into them. */
public abstract class StyleableIds {
    /**
     * Built once when the class initializes. It copies AttrIds.attrFirst and attrSecond as they
     * are at that moment, so a later write to those fields leaves this array unchanged.
     */
    public static int[] styleableAttrsA = new int[]{16843173, 16843551, 16844359, AttrIds.attrFirst, AttrIds.attrSecond};
    public static int attrIndexA = 12;
    public static int attrIndexB = 13;

    public static int[] styleableAttrsB = new int[]{2130969174, 2130969571};
    public static int attrIndexI = 0;
    public static int attrIndexJ = 1;

    /**
     * Array lengths are 5, 2, 7 and 7 for A to D, and 10, 12, 2, 7 and 14 for E, F, G, H and P.
     */
    public static int[] styleableAttrsC = new int[]{16842931, 2130969188, 2130969189, 2130969190, 2130969242, 2130969253, 2130969254};
    public static int attrIndexK = 2;
    public static int attrIndexL = 3;
    public static int attrIndexM = 4;
    public static int attrIndexN = 5;
    public static int attrIndexO = 6;

    public static int[] styleableAttrsD = new int[]{2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074};
    public static int attrIndexQ = 2;
    public static int attrIndexR = 3;
    public static int attrIndexS = 4;
    public static int attrIndexT = 5;
    public static int attrIndexU = 6;
    public static int attrIndexV = 7;
    public static int attrIndexW = 8;
    public static int attrIndexX = 9;
    public static int attrIndexY = 10;
    public static int attrIndexZ = 11;

    public static int[] styleableAttrsE = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969066, 2130969075, 2130969076, 2130969077, 2130969766};
    public static int[] styleableAttrsF = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static int[] styleableAttrsG = new int[]{16843173, 16844052};
    public static int[] styleableAttrsH = new int[]{2130968622, 2130968861, 2130968862, 2130969410, 2130969492, 2130969493, 2130969778};
    public static int[] styleableAttrsP = new int[]{16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 2130969193, 2130969194, 2130969195, 2130969252, 2130969257, 2130969258, 2130969259};

}
