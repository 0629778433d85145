/*
 * Holds one FlagSource delegate plus integer constants; the private constructor means only this
 * class itself can create instances.
 */
package com.spire.pdf.packages;

public final class PdfFlags3 {
    public final FlagSource delegate;
    public static final int SIZE_6 = 6;
    public static final int SIZE_4 = 4;
    public static final int SIZE_4_ALT = 4;
    public static final int SIZE_2 = 2;
    public static final int SIZE_0 = 0;
   private PdfFlags3(FlagSource delegate) { this.delegate = delegate; }
}
