/*
 * Holds named public static int values, none of them final, so a write from any code changes what
 * every later reader sees. Declaration order does not follow numeric order: the lowercase
 * single-letter names hold the smallest values.
 */
package app.res.ids;

public abstract class ViewIds {
    /**
     * viewIdA through viewIdG hold 2131296297 to 2131296303 consecutively, directly after
     * viewIdz's 2131296296. From viewIdH (2131296315) on, the uppercase values jump unevenly up to
     * viewIdZ at 2131296863.
     */
    public static int viewIdA = 2131296297;
    public static int viewIdB = 2131296298;
    public static int viewIdC = 2131296299;
    public static int viewIdD = 2131296300;
    public static int viewIdE = 2131296301;
    public static int viewIdF = 2131296302;
    public static int viewIdG = 2131296303;
    public static int viewIdH = 2131296315;
    public static int viewIdI = 2131296317;
    public static int viewIdJ = 2131296318;
    public static int viewIdK = 2131296324;
    public static int viewIdL = 2131296325;
    public static int viewIdM = 2131296430;
    public static int viewIdN = 2131296570;
    public static int viewIdO = 2131296580;
    public static int viewIdP = 2131296623;
    public static int viewIdQ = 2131296624;
    public static int viewIdR = 2131296724;
    public static int viewIdS = 2131296725;
    public static int viewIdT = 2131296768;
    public static int viewIdU = 2131296769;
    public static int viewIdV = 2131296859;
    public static int viewIdW = 2131296860;
    public static int viewIdX = 2131296861;
    public static int viewIdY = 2131296862;
    public static int viewIdZ = 2131296863;
    /**
     * Two series interleave here: plain letters a to z run without gaps from 2131296271. The
     * 0-suffixed names start at 2131296864, one above viewIdZ, and end at k0, with gaps after d0,
     * g0 and i0.
     */
    public static int viewIda = 2131296271;
    public static int viewIda0 = 2131296864;
    public static int viewIdb = 2131296272;
    public static int viewIdb0 = 2131296865;
    public static int viewIdc = 2131296273;
    public static int viewIdc0 = 2131296866;
    public static int viewIdd = 2131296274;
    public static int viewIdd0 = 2131296867;
    public static int viewIde = 2131296275;
    public static int viewIde0 = 2131296869;
    public static int viewIdf = 2131296276;
    public static int viewIdf0 = 2131296870;
    public static int viewIdg = 2131296277;
    public static int viewIdg0 = 2131296871;
    public static int viewIdh = 2131296278;
    public static int viewIdh0 = 2131296878;
    public static int viewIdi = 2131296279;
    public static int viewIdi0 = 2131296879;
    public static int viewIdj = 2131296280;
    public static int viewIdj0 = 2131296917;
    public static int viewIdk = 2131296281;
    public static int viewIdk0 = 2131296918;
    public static int viewIdl = 2131296282;
    public static int viewIdm = 2131296283;
    public static int viewIdn = 2131296284;
    public static int viewIdo = 2131296285;
    public static int viewIdp = 2131296286;
    public static int viewIdq = 2131296287;
    public static int viewIdr = 2131296288;
    public static int viewIds = 2131296289;
    public static int viewIdt = 2131296290;
    public static int viewIdu = 2131296291;
    public static int viewIdv = 2131296292;
    public static int viewIdw = 2131296293;
    public static int viewIdx = 2131296294;
    public static int viewIdy = 2131296295;
    public static int viewIdz = 2131296296;
}
