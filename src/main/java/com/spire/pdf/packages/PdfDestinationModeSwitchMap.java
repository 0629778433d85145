/*
 * Builds a table indexed by PdfDestinationMode ordinal that turns eight modes into case numbers 1
 * to 8, from Location through Fit_To_Page, so a switch can branch on these fixed numbers rather
 * than on ordinals. Constants that are not listed keep the default 0.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.PdfDestinationMode;

/**
 * Maps {@link PdfDestinationMode} constants to switch case numbers.
 */
public class PdfDestinationModeSwitchMap {

    /**
     * Sized from values() when the class loads, so every ordinal has a slot even when no case
     * number is set for it.
     */
    public static final int[] $SwitchMap$com$spire$pdf$general$PdfDestinationMode = new int[PdfDestinationMode.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError and skips only its own entry.
        try {
            $SwitchMap$com$spire$pdf$general$PdfDestinationMode[PdfDestinationMode.Location.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$general$PdfDestinationMode[PdfDestinationMode.Fit_R.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$general$PdfDestinationMode[PdfDestinationMode.Fit_H.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$general$PdfDestinationMode[PdfDestinationMode.Fit_BH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$general$PdfDestinationMode[PdfDestinationMode.Fit_V.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$general$PdfDestinationMode[PdfDestinationMode.Fit_BV.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$general$PdfDestinationMode[PdfDestinationMode.Fit_B.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$general$PdfDestinationMode[PdfDestinationMode.Fit_To_Page.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
    }
}
