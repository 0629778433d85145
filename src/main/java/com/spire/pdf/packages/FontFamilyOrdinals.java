/*
 * Builds an array indexed by PdfFontFamily ordinal that holds 1 for Helvetica, 2 for Courier, 3
 * for Times_Roman, 4 for Symbol and 5 for Zapf_Dingbats. Any other constant keeps the default 0.
 * Branching on the array entry rather than the raw ordinal keeps the numbers fixed if the enum is
 * reordered.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfFontFamily;

/** Maps PdfFontFamily constants to the case numbers used in switches over them. */
public class FontFamilyOrdinals {
    public static final int[] $SwitchMap$com$spire$pdf$graphics$PdfFontFamily = new int[PdfFontFamily.values().length];

    static {
        // Each assignment is guarded on its own. A constant missing from the PdfFontFamily loaded
        // at run time then raises NoSuchFieldError for that entry only, and the other entries are
        // still filled.
        try {
            $SwitchMap$com$spire$pdf$graphics$PdfFontFamily[PdfFontFamily.Helvetica.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$graphics$PdfFontFamily[PdfFontFamily.Courier.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$graphics$PdfFontFamily[PdfFontFamily.Times_Roman.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$graphics$PdfFontFamily[PdfFontFamily.Symbol.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$graphics$PdfFontFamily[PdfFontFamily.Zapf_Dingbats.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
