/*
 * Deferred operation that, when executed, has the metafile element render the sample's content
 * onto the canvas it is given, and then returns true.
 */
package com.spire.pdf.packages;

public class PdfTemplateHandler extends DeferredOperation2
{
    public final BitmapGraphics graphics;

    public PdfTemplateHandler(BitmapGraphics graphics)
    {
        this.graphics = graphics;
    }

    @Override
    public boolean execute(EnhancedMetafile element, Sample sample, PdfCanvas2 graphics, AsyncOperation3 operation)
    {
        element.render(sample.getContent(), sample, graphics);
        return true;
    }
}
