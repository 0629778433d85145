package com.spire.pdf.packages;

/**
 * A drawing surface over an image's raster and colour model, as compositing blends one surface
 * onto another: its size, the raster it reads and writes, the bits a pixel takes, and the
 * regions drawn on it since.
 */
public class RasterSurface extends AbstractPdfItem {
    private ColorModel colorModel;
    private BlockCallback raster;

    public RasterSurface(ColorModel colorModel, BlockCallback raster) {
        this.colorModel = colorModel;
        this.raster = raster;
        this.index = raster.getWidth();
        this.count = raster.getHeight();
    }

    @Override
    public BlockCallback getCallback() {
        return this.raster;
    }

    /** Bits a pixel takes. */
    @Override
    public int getDepth() {
        return this.colorModel.getPixelSize();
    }

    /** The number of pixels of the surface. */
    @Override
    public long getLength() {
        return (long) this.index * this.count;
    }

    @Override
    public ColorModel getColorModel() {
        return this.colorModel;
    }

    /** Marks the surface's content changed. */
    @Override
    public void refresh() {
        this.version++;
    }

    /** Lets go of the raster and the drawn regions. */
    @Override
    public void release() {
        this.raster = null;
        clearItems();
    }

    @Override
    public AbstractPdfItem duplicate() {
        return new RasterSurface(this.colorModel, this.raster);
    }

    /** Ends the use of the surface, as a finished compositing does. */
    public void reset() {
        release();
    }
}
