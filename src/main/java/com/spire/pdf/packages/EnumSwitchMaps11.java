/*
 * Translates enum ordinals into the case numbers 1 to 4 used by switch statements over page
 * scaling and page rotation. Each array is indexed by ordinal(), and a slot left at 0 matches no
 * case. Both tables are filled once, in the static initializer.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageRotateAngle;
import com.spire.pdf.PdfPrintPageScaling;

public class EnumSwitchMaps11 {
    /**
     * Sized from values() when the class loads, so it has a slot for every constant present at run
     * time.
     */
    public static final int[] $SwitchMap$com$spire$pdf$PdfPrintPageScaling = new int[PdfPrintPageScaling.values().length];
    public static final int[] $SwitchMap$com$spire$pdf$PdfPageRotateAngle;

    static {
        try {
            // NoSuchFieldError arises when the named constant is absent from the enum at run time.
            // That slot then stays 0, and the other entries are still set.
            $SwitchMap$com$spire$pdf$PdfPrintPageScaling[PdfPrintPageScaling.Actual_Size.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfPrintPageScaling[PdfPrintPageScaling.Custom_Sacle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfPrintPageScaling[PdfPrintPageScaling.Shrink_Oversized.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfPrintPageScaling[PdfPrintPageScaling.Fit_Size.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$spire$pdf$PdfPageRotateAngle = new int[PdfPageRotateAngle.values().length];
        try {
            $SwitchMap$com$spire$pdf$PdfPageRotateAngle[PdfPageRotateAngle.Rotate_Angle_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfPageRotateAngle[PdfPageRotateAngle.Rotate_Angle_90.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfPageRotateAngle[PdfPageRotateAngle.Rotate_Angle_180.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfPageRotateAngle[PdfPageRotateAngle.Rotate_Angle_270.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
