package com.spire.pdf.packages;

import com.spire.pdf.PdfConformanceLevel;

/**
 * Maps each PdfConformanceLevel ordinal to a small case number for switch statements, and levels
 * not set below stay 0.
 */
public class ConformanceLevelMap {
    public static final int[] $SwitchMap$com$spire$pdf$PdfConformanceLevel = new int[PdfConformanceLevel.values().length];

    static {
        // Each assignment is guarded, so a constant missing from the enum at run time leaves its
        // slot 0 instead of failing class loading.
        try {
            $SwitchMap$com$spire$pdf$PdfConformanceLevel[PdfConformanceLevel.Pdf_A_1_A.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$PdfConformanceLevel[PdfConformanceLevel.Pdf_A_1_B.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
