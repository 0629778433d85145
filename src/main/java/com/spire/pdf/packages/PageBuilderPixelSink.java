package com.spire.pdf.packages;

/**
 * Writes the rows of pixels a surface gives into a page builder, each block of pixels into the
 * area it covers; a copy of a page is filled so.
 */
public class PageBuilderPixelSink implements RowSink {

    private final PdfPageBuilder target;

    public PageBuilderPixelSink(PdfPageBuilder target) {
        this.target = target;
    }

    @Override
    public void writeRow(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        target.writePixels(area, pixels);
    }
}
