/*
 * Lookup table from PdfBorderEffect ordinals to the case numbers 1 to 3 for None, Small_Cloud and
 * Big_Cloud; any other ordinal keeps 0.
 */
package com.spire.pdf.packages;

import com.spire.pdf.annotations.PdfBorderEffect;

// Maps PdfBorderEffect ordinals to switch case labels.
public class BorderEffectMapping {
    public static final int[] $SwitchMap$com$spire$pdf$annotations$PdfBorderEffect = new int[PdfBorderEffect.values().length];

    static {
        // Each store is guarded so that a missing constant only leaves its slot at 0 and does not
        // stop class initialization.
        try {
            $SwitchMap$com$spire$pdf$annotations$PdfBorderEffect[PdfBorderEffect.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$annotations$PdfBorderEffect[PdfBorderEffect.Small_Cloud.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$spire$pdf$annotations$PdfBorderEffect[PdfBorderEffect.Big_Cloud.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
