/*
 * Holds 21 int constants, ID_0 to ID_20, each equal to its own suffix. The only instance field is
 * a PdfSource2 set through a private constructor, and no code shown here calls that constructor.
 */
package com.spire.pdf.packages;

public final class PdfTagConstants {
    public final PdfSource2 source;

    private PdfTagConstants(PdfSource2 pdfSource2) {
        this.source = pdfSource2;
    }
    public static final int ID_0 = 0;
    public static final int ID_1 = 1;
    public static final int ID_2 = 2;
    public static final int ID_3 = 3;
    public static final int ID_4 = 4;
    public static final int ID_5 = 5;
    public static final int ID_6 = 6;
    public static final int ID_7 = 7;
    public static final int ID_8 = 8;
    public static final int ID_9 = 9;
    public static final int ID_10 = 10;
    public static final int ID_11 = 11;
    public static final int ID_12 = 12;
    public static final int ID_13 = 13;
    public static final int ID_14 = 14;
    public static final int ID_15 = 15;
    public static final int ID_16 = 16;
    public static final int ID_17 = 17;
    public static final int ID_18 = 18;
    public static final int ID_19 = 19;
    public static final int ID_20 = 20;
}
