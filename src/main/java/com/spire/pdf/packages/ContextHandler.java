/*
 * Makes the metafile visit the element handler under the handler's own kind, drawing on the given
 * canvas, then reports success without using the coordinate-system argument.
 */
package com.spire.pdf.packages;

public class ContextHandler extends TaskListener {
    public final Arranger _arranger;

    public ContextHandler(final Arranger arranger) {
        _arranger = arranger;
    }

    @Override
    public boolean process(final EnhancedMetafile items,
                        final Sample elementHandler,
                        final PdfCanvas2 matrix,
                        final AsyncOperation3 coordinateSystem) {
        items.visit(elementHandler.getKind(), elementHandler, matrix);

        return true;
    }
}
