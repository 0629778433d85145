/*
 * Bitmap surface that keeps its pixels in a ByteIntRaster delegate and replaces that delegate
 * whenever an operation produces new pixels. Transforms feed the current pixels into a pixel
 * buffer through drawPixels, drawShape renders that buffer into a fresh raster, and finishDraw
 * installs the raster, updates the size through applySize and calls onDrawComplete. writeRows and
 * ensureRaster first convert a delegate that is not a raster. Quality and mode are static, so
 * every instance shares one value of each.
 */
package com.spire.pdf.packages;

public abstract class RasterGraphics extends AbstractBitmapSurface {
    private static int currentQuality;
    private static int currentMode;

    public RasterGraphics() {
    }

    public RasterGraphics(ColorPalette _palette) {
        super(_palette);
    }

    public static int getCurrentQuality() {
        return currentQuality;
    }

    public static int getCurrentMode() {
        return currentMode;
    }

    public static void setCurrentQuality(int quality) {
        currentQuality = quality;
    }

    /**
     * The new raster is disposed only on failure. On success, ownership passes through finishDraw,
     * which makes it the delegate.
     */
    private void drawShape(int width, int height, AbstractPixelBuffer delegate) {
        ByteIntRaster shape = new ByteIntRaster(width, height);

        try {
            shape.setPaint(this.getPaint());
            PaintJob _process = new PaintJob(delegate, shape);
            TraversalDispatcher.dispatch(new Rectangle(0, 0, width, height), _process);
        } catch (RuntimeException e) {
            shape.dispose();
            throw e;
        }

        this.finishDraw(shape);
    }

    /**
     * Reads the same static field as getCurrentQuality.
     */
    public static int getQuality() {
        return currentQuality;
    }

    public static void setCurrentMode(int mode) {
        currentMode = mode;
    }

    public void onDrawComplete() {
    }

    /**
     * A null raster still becomes the delegate but skips the size update; onDrawComplete runs in
     * both cases.
     */
    public void finishDraw(ByteIntRaster delegate) {
        this.setDelegate(delegate);
        if (delegate != null) {
            this.applySize(delegate.getWidth(), delegate.getHeight());
        }

        this.onDrawComplete();
    }

    public abstract void applySize(int width, int height);

    @Override
    public final boolean hasRasterDelegate() {
        return TypeUtil.isInstance( super.getDelegate(), ByteIntRaster.class);
    }

    public RasterCanvas createSubcanvas(int width, int height) {
        return new RasterSubCanvas(this, width, height);
    }

    @Override
    public void setRegion(Rectangle region) {
        this.throwIfDisposed();
        // The region must be non-empty, start at non-negative coordinates and lie within the
        // bounds returned by getFont; otherwise an ArgumentException is thrown.
        if (!region.isEmpty() && region.getX() >= 0 && region.getY() >= 0 && region.getWidth() >= 0 && region.getHeight() >= 0) {
            if (!this.getFont().containsRect(region.Clone())) {
                throw new ArgumentException(BigWordUtil.decode(""), StringDecoderD3.decode(""));
            } else {
                ByteIntRaster rast = null;

                try {
                    // Crops the image. For example, region (10, 20, 30, 40) reads those pixels and
                    // writes them at the origin of a new 30 by 40 raster, which then replaces the
                    // delegate.
                    rast = new ByteIntRaster(region.getWidth(), region.getHeight());
                    int[] buffer = this.readPixelData(region.Clone());
                    rast.writeRegion(new Rectangle(IntPoint4.getZero().Clone(), region.getSize().Clone()), buffer);
                } catch (RuntimeException e) {
                    if (rast != null) {
                        rast.dispose();
                    }

                    // A failure while copying disposes the partial raster and surfaces as a
                    // PdfExceptionBase that wraps the cause.
                    throw new PdfExceptionBase(BigWordUtil.decode(""), e);
                }

                this.finishDraw(rast);
            }
        } else {
            throw new ArgumentException(BigWordUtil.decode(""), StringDecoderD3.decode(""));
        }
    }

    @Override
    public final void rotateFlip(int mode) {
        // Modes 0 and 14 leave the image unchanged.
        if (mode != 14 && mode != 0) {
            AbstractPixelBuffer proc = null;

            try {
                // Modes come in pairs that build the same buffer. Buffers for modes 1, 3, 5 and 7
                // take height and width swapped, so a 100 by 50 image yields a 50 by 100 result.
                // Any mode not listed throws.
                switch(mode) {
                    case 1:
                    case 15:
                        proc = new TransposedBlockWriter(this.getHeight(), this.getWidth());
                        break;
                    case 2:
                    case 12:
                        proc = new PixelRasterBlock(this.getWidth(), this.getHeight());
                        break;
                    case 3:
                    case 13:
                        proc = new RotatedPixelWriter(this.getHeight(), this.getWidth());
                        break;
                    case 4:
                    case 10:
                        proc = new FlippedPixelWriter(this.getWidth(), this.getHeight());
                        break;
                    case 5:
                    case 11:
                        proc = new IntTileWriter(this.getHeight(), this.getWidth());
                        break;
                    case 6:
                    case 8:
                        proc = new MirroredPixelWriter(this.getWidth(), this.getHeight());
                        break;
                    case 7:
                    case 9:
                        proc = new RotatedMirrorWriter(this.getHeight(), this.getWidth());
                        break;
                    default:
                        throw new PdfExceptionBase(StringDecoderD3.decode(""));
                }

                // The current pixels are pushed through the buffer first; the buffer is then
                // rendered into a new raster of the buffer's size.
                this.drawPixels(this.getFont().Clone(), proc);
                this.drawShape(proc.getWidth(), proc.getHeight(), proc);
            } finally {
                // The buffer is disposed on every path, including after a failed render.
                if (proc != null) {
                    proc.dispose();
                }

            }

        }
    }

    @Override
    public final void setPixelValue(int mode, int x, int y) {
        ImageScaler.drawScaled(this, mode, x, y);
    }

    @Override
    public void onPaintChanged(ColorPalette oldPalette, ColorPalette newPalette) {
        // A raster delegate receives the new palette before the base class handles the change.
        if (TypeUtil.isInstance( super.getDelegate(), ByteIntRaster.class)) {
            TypeUtil.as(super.getDelegate(), ByteIntRaster.class).setPaint(newPalette);
        }

        super.onPaintChanged(oldPalette, newPalette);
    }

    @Override
    public final void ensureRaster() {
        // With an empty region and no rows, this call turns a delegate that is not a raster into a
        // raster copy of the current pixels and writes nothing. A raster delegate is left as it
        // is.
        this.writeRows(Rectangle.empty().Clone(), (int[])null);
    }

    @Override
    public void applyGamma(float value, boolean alphaOnly, int limit) {
        AbstractPixelBuffer buffer = null;
        this.throwIfDisposed();

        try {
            float _value = PixelTransforms.normalize(value);
            // A normalized value below Float.MIN_VALUE, which includes zero and negative values,
            // leaves the image unchanged.
            if (!(_value < Float.MIN_VALUE)) {
                buffer = PixelTransforms.createBuffer(this.getWidth(), this.getHeight(), _value, alphaOnly, limit);
                this.drawPixels(this.getFont().Clone(), buffer);
                this.drawShape(buffer.getWidth(), buffer.getHeight(), buffer);
            }
        } finally {
            if (buffer != null) {
                buffer.dispose();
            }
        }
    }

    @Override
    public final void writeRows(Rectangle region, int[] rows) {
        // A delegate that is not a raster is first replaced by a raster of the full image size
        // that uses the current palette.
        if (!TypeUtil.isInstance( super.getDelegate(), ByteIntRaster.class)) {
            ByteIntRaster rast = null;

            try {
                rast = new ByteIntRaster(this.getWidth(), this.getHeight());
                rast.setPaint(this.getPaint());
                // When the rows cover exactly the image bounds, they are written directly and the
                // copy of existing pixels is skipped. Otherwise the existing pixels are copied
                // first, and any rows are then written over the region.
                if (Rectangle.sameBounds(region, this.getFont()) && rows != null) {
                    rast.writeRegion(region.Clone(), rows);
                } else {
                    RasterCopySink proc = new RasterCopySink(rast);
                    this.readIntoSink(this.getFont().Clone(), proc);
                    if (rows != null) {
                        rast.writeRegion(region.Clone(), rows);
                    }
                }
            } catch (RuntimeException e) {
                if (rast != null) {
                    rast.dispose();
                }

                throw e;
            }

            this.finishDraw(rast);
        } else if (rows != null) {
            // An existing raster is written in place, and no new delegate is created.
            TypeUtil.as(super.getDelegate(), ByteIntRaster.class).writeRegion(region.Clone(), rows);
        }

    }
}
