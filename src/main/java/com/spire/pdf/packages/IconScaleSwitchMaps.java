/*
 * Two lookup tables, filled once at class initialisation, map PdfButtonIconScaleMode and
 * PdfButtonIconScaleReason ordinals to small case numbers. Any ordinal not assigned reads 0.
 */
package com.spire.pdf.packages;

import com.spire.pdf.fields.PdfButtonIconScaleMode;
import com.spire.pdf.fields.PdfButtonIconScaleReason;

public class IconScaleSwitchMaps 
{

    /**
     * Anamorphic maps to 1 and Proportional to 2.
     */
    public static final int[] $SwitchMap$com$spire$pdf$fields$PdfButtonIconScaleMode = new int[PdfButtonIconScaleMode.values().length];
    public static final int[] $SwitchMap$com$spire$pdf$fields$PdfButtonIconScaleReason;

    static {
        // Each NoSuchFieldError is swallowed, so a constant missing from the enum at run time
        // skips only its own entry and does not stop class initialisation.
        try
        {
            $SwitchMap$com$spire$pdf$fields$PdfButtonIconScaleMode[PdfButtonIconScaleMode.Anamorphic.ordinal()] = 1;
        } catch (NoSuchFieldError ex)
        {
        }

        try
        {
            $SwitchMap$com$spire$pdf$fields$PdfButtonIconScaleMode[PdfButtonIconScaleMode.Proportional.ordinal()] = 2;
        } catch (NoSuchFieldError ex)
        {
        }

        // Sized from the reason enum's constant count. Always maps to 1, Icon_Is_Bigger to 2,
        // Icon_Is_Smaller to 3 and Never to 4.
        $SwitchMap$com$spire$pdf$fields$PdfButtonIconScaleReason = new int[PdfButtonIconScaleReason.values().length];
        try
        {
            $SwitchMap$com$spire$pdf$fields$PdfButtonIconScaleReason[PdfButtonIconScaleReason.Always.ordinal()] = 1;
        } catch (NoSuchFieldError ex)
        {
        }

        try
        {
            $SwitchMap$com$spire$pdf$fields$PdfButtonIconScaleReason[PdfButtonIconScaleReason.Icon_Is_Bigger.ordinal()] = 2;
        } catch (NoSuchFieldError ex)
        {
        }

        try
        {
            $SwitchMap$com$spire$pdf$fields$PdfButtonIconScaleReason[PdfButtonIconScaleReason.Icon_Is_Smaller.ordinal()] = 3;
        } catch (NoSuchFieldError ex)
        {
        }

        try
        {
            $SwitchMap$com$spire$pdf$fields$PdfButtonIconScaleReason[PdfButtonIconScaleReason.Never.ordinal()] = 4;
        } catch (NoSuchFieldError ex)
        {
        }
    }
}
