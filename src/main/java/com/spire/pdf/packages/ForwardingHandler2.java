/*
 * Passes each field-text call on to PdfContentRenderer.drawFieldText, with the renderer given at
 * construction as the first argument.
 */
package com.spire.pdf.packages;

public class ForwardingHandler2 extends FieldTextHandler {
    public final PdfContentRenderer handler;

    public ForwardingHandler2(PdfContentRenderer renderer) {
        super();
        handler = renderer;
    }

    @Override
    public void handleFieldText(String name, PdfTextLayouter layouter, String text, boolean enabled)
    {
        PdfContentRenderer.drawFieldText(handler, name, layouter, text, enabled);
    }
}
