package com.spire.pdf.packages;

/**
 * The canvas of a raster graphics that a scaled image is drawn into: a raster of the new size;
 * flushed, it becomes the graphics' raster.
 */
public class RasterSubCanvas implements RasterCanvas {

    private final RasterGraphics owner;
    private ByteIntRaster raster;

    public RasterSubCanvas(RasterGraphics owner, int width, int height) {
        this.owner = owner;
        this.raster = new ByteIntRaster(width, height);
        this.raster.setPaint(owner.getPaint());
    }

    @Override
    public void handle(int[] pixels, Rectangle region, IntPoint4 stride, IntPoint4 origin) {
        raster.writeRegion(region, pixels);
    }

    @Override
    public void flush() {
        owner.finishDraw(raster);
        raster = null;
    }

    @Override
    public void dispose() {
        if (raster != null) {
            raster.dispose();
            raster = null;
        }
    }
}
