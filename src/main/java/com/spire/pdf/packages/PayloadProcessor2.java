/*
 * Implements PayloadProcessor by asking the bitmap surface to fill pixels for a rectangle, then
 * handing them to the row sink with the rectangle's location and its right-bottom corner as an
 * IntPoint4.
 */
package com.spire.pdf.packages;

public class PayloadProcessor2 implements PayloadProcessor {
    private final AbstractBitmapSurface surface;
    private final RowSink sink;

    public PayloadProcessor2(AbstractBitmapSurface surface, RowSink sink) {
        this.surface = surface;
        this.sink = sink;
    }

    @Override
    public void process(Rectangle rect) {
        int[] pixels = surface.fillPixels(rect.Clone());
        sink.writePixels(rect.Clone(), pixels, rect.getLocation().Clone(),
                new IntPoint4(rect.getRight(), rect.getBottom()));
    }
}
