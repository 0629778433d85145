/*
 * Gives each vertical and each text alignment constant a small case number, so code can branch on
 * an int instead of on the enum. Each array is as long as its enum's value list and is indexed by
 * ordinal. Constants that are not listed keep the default 0.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfTextAlignment;
import com.spire.pdf.graphics.PdfVerticalAlignment;

public class AlignmentSwitchMap
{
    /**
     * Middle maps to 1 and Bottom maps to 2. Every other vertical alignment reads 0.
     */
    public static final int[] $SwitchMap$com$spire$pdf$graphics$PdfVerticalAlignment = new int[PdfVerticalAlignment.values().length];
    public static final int[] $SwitchMap$com$spire$pdf$graphics$PdfTextAlignment;

    static
    {
        // A NoSuchFieldError is swallowed so that a constant absent from the enum at run time
        // leaves its slot at 0 instead of failing class initialisation.
        try
        {
            $SwitchMap$com$spire$pdf$graphics$PdfVerticalAlignment[PdfVerticalAlignment.Middle.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$com$spire$pdf$graphics$PdfVerticalAlignment[PdfVerticalAlignment.Bottom.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
        $SwitchMap$com$spire$pdf$graphics$PdfTextAlignment = new int[PdfTextAlignment.values().length];
        try
        {
            // Center maps to 1 and Right maps to 2. Every other text alignment reads 0.
            $SwitchMap$com$spire$pdf$graphics$PdfTextAlignment[PdfTextAlignment.Center.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            $SwitchMap$com$spire$pdf$graphics$PdfTextAlignment[PdfTextAlignment.Right.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) {}
    }
}
