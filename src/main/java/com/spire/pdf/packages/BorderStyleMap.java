/*
 * Maps each PdfBorderStyle ordinal to a fixed case number, Solid 1 through Underline 5, so a
 * switch can branch on these numbers rather than on ordinals; a slot that is never assigned stays
 * 0.
 */
package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfBorderStyle;

// Ordinal lookup table for switch statements over PdfBorderStyle.
public class BorderStyleMap {
    /**
     * Sized from the enum loaded at run time, so it has one slot for each constant that class
     * actually has.
     */
    public static final int[] $SwitchMap$com$spire$pdf$fields$PdfBorderStyle = new int[PdfBorderStyle.values().length];

    static {
        // Each assignment is guarded on its own: if a constant does not exist in the loaded enum,
        // the NoSuchFieldError is swallowed and only that slot stays 0.
        try {
            $SwitchMap$com$spire$pdf$fields$PdfBorderStyle[PdfBorderStyle.Solid.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$fields$PdfBorderStyle[PdfBorderStyle.Beveled.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$fields$PdfBorderStyle[PdfBorderStyle.Dashed.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$fields$PdfBorderStyle[PdfBorderStyle.Inset.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$fields$PdfBorderStyle[PdfBorderStyle.Underline.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
