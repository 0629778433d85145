/*
 * Holds int signature constants and, when the class is initialised, registers a SignatureTable
 * built from this class with Integer values in TypeRegistry4.
 */
package com.spire.pdf.packages;

// Colour space signatures: four ASCII characters packed into an int
public final class TypeTags3 extends TypeRegistry4 {
    public static final int SIG_7CLR = 927157330;
    public static final int SIG_DCLR = 1145261138;
    public static final int SIG_LAB = 1281450528;
    public static final int SIG_QUESTION_MARKS = 1061109567;
    public static final int SIG_RGB = 1380401696;
    public static final int SIG_HLS = 1212961568;
    public static final int SIG_5CLR = 893602898;
    public static final int SIG_2CLR = 843271250;
    public static final int SIG_LUV = 1282766368;
    public static final int SIG_GRAY = 1196573017;
    public static final int SIG_4CLR = 876825682;
    public static final int SIG_HSV = 1213421088;
    public static final int SIG_CMY = 1129142560;
    public static final int SIG_ECLR = 1162038354;
    public static final int SIG_6CLR = 910380114;
    public static final int SIG_3CLR = 860048466;
    public static final int SIG_ACLR = 1094929490;
    public static final int SIG_YCBR = 1497588338;
    public static final int SIG_BCLR = 1111706706;
    public static final int SIG_NMCL = 1852662636;
    public static final int SIG_CCLR = 1128483922;
    public static final int SIG_9CLR = 960711762;
    public static final int SIG_8CLR = 943934546;
    public static final int SIG_CMYK = 1129142603;
    public static final int SIG_FCLR = 1178815570;
    public static final int SIG_YXY = 1501067552;
    public static final int SIG_XYZ = 1482250784;

    /**
     * Private constructor: the class serves only for its constants and its registration.
     */
    private TypeTags3() {
    }

    static {
        // Because the fields are compile-time constants, Java inlines them where they are read, so
        // reading them elsewhere does not by itself run this registration.
        TypeRegistry4.register(new SignatureTable(TypeTags3.class, Integer.class));
    }
}
