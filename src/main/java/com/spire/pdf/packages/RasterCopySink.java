package com.spire.pdf.packages;

/**
 * Writes the rows of pixels a surface gives into a raster, each block of pixels into the area it
 * covers; a surface's pixels are copied into a new raster so.
 */
public class RasterCopySink implements RowSink {

    private final ByteIntRaster target;

    public RasterCopySink(ByteIntRaster target) {
        this.target = target;
    }

    @Override
    public void writeRow(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        target.writeRegion(area, pixels);
    }
}
