/*
 * Holds a table indexed by the ordinal of a page rotation angle, giving each of the four angles a
 * case number so a switch can branch on it.
 */
package com.spire.pdf.packages;

import com.spire.pdf.PdfPageRotateAngle;

// Maps page rotation angles to switch case indices.
public class RotateAngleOrdinals {
    /**
     * Sized to the enum's constant count; any slot left unset stays 0. The order is 0 to 1, 180 to
     * 2, 90 to 3 and 270 to 4, not ascending by angle.
     */
    public static final int[] $SwitchMap$com$spire$pdf$PdfPageRotateAngle = new int[PdfPageRotateAngle.values().length];

    static {
        // If a constant is absent, NoSuchFieldError is caught so the remaining entries still load.
        try {
            $SwitchMap$com$spire$pdf$PdfPageRotateAngle[PdfPageRotateAngle.Rotate_Angle_0.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfPageRotateAngle[PdfPageRotateAngle.Rotate_Angle_180.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfPageRotateAngle[PdfPageRotateAngle.Rotate_Angle_90.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$spire$pdf$PdfPageRotateAngle[PdfPageRotateAngle.Rotate_Angle_270.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
