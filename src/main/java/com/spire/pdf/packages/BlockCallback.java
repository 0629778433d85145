package com.spire.pdf.packages;

/**
 * A raster whose pixels can be written: the samples go through its sample
 * model into its buffer, at the coordinates of this raster. Children share
 * the buffer over a part of it.
 */
public class BlockCallback extends KeyParams {

    public BlockCallback(SampleModel sampleModel, RasterBuffer dataBuffer, Point7 origin) {
        super(sampleModel, dataBuffer, origin);
    }

    public BlockCallback(SampleModel sampleModel, RasterBuffer dataBuffer, IntRect region,
                         Point7 sampleModelTranslate, BlockCallback parent) {
        super(sampleModel, dataBuffer, region, sampleModelTranslate, parent);
    }

    /** A writable raster over the given buffer, laid out by the sample model, at the origin given. */
    public static BlockCallback createWritableRaster(SampleModel sampleModel, RasterBuffer dataBuffer, Point7 origin) {
        return new BlockCallback(sampleModel, dataBuffer, origin);
    }

    public RasterBuffer getBuffer() {
        return dataBuffer;
    }

    /**
     * A writable raster sharing this one's buffer over the rectangle (parentX,
     * parentY, w, h), seen at (childMinX, childMinY), with only the listed bands
     * (all when none are listed).
     */
    public BlockCallback createWritableChild(int parentX, int parentY, int w, int h,
                                             int childMinX, int childMinY, int[] bands) {
        if (parentX < minX || parentY < minY || parentX + w > minX + width || parentY + h > minY + height) {
            throw new IllegalArgumentException("region outside the raster");
        }
        SampleModel model = bands == null ? sampleModel : sampleModel.createSubsetSampleModel(bands);
        int dx = childMinX - parentX;
        int dy = childMinY - parentY;
        return new BlockCallback(model, dataBuffer, new IntRect(childMinX, childMinY, w, h),
                new Point7(sampleModelTranslateX + dx, sampleModelTranslateY + dy), this);
    }

    public BlockCallback createChild(int parentX, int parentY, int w, int h,
                                     int childMinX, int childMinY, int[] bands) {
        return createWritableChild(parentX, parentY, w, h, childMinX, childMinY, bands);
    }

    public BlockCallback createView(int parentX, int parentY, int w, int h,
                                    int childMinX, int childMinY, int[] bands) {
        return createWritableChild(parentX, parentY, w, h, childMinX, childMinY, bands);
    }

    public BlockCallback subBlock(int parentX, int parentY, int w, int h,
                                  int childMinX, int childMinY, int[] bands) {
        return createWritableChild(parentX, parentY, w, h, childMinX, childMinY, bands);
    }

    // Pixel writes: coordinates are this raster's; the sample model's are found by the translation.

    public void setDataElements(int x, int y, Object data) {
        sampleModel.setDataElements(x - sampleModelTranslateX, y - sampleModelTranslateY, data, dataBuffer);
    }

    /** The data elements of the pixels from (x, y), as a block's channel array holds them. */
    public void write(int x, int y, Object data) {
        setDataElements(x, y, data);
    }

    /** The pixel's data elements, in the form getDataElements gives them. */
    public void setPixel(int x, int y, Object data) {
        setDataElements(x, y, data);
    }

    public void plot(int x, int y, Object data) {
        setDataElements(x, y, data);
    }

    /** The samples of every band of the pixel at (x, y). */
    public void setPixel(int x, int y, int[] samples) {
        sampleModel.setPixel(x - sampleModelTranslateX, y - sampleModelTranslateY, samples, dataBuffer);
    }

    public void setPixel(int x, int y, float[] samples) {
        for (int b = 0; b < numBands; b++) {
            setFloatSample(x, y, b, samples[b]);
        }
    }

    /** The samples of every band of the pixel at (x, y), as getPixels(x, y, float[]) gives them. */
    public void setPixels(int x, int y, float[] samples) {
        setPixel(x, y, samples);
    }

    public void setDoublePixel(int x, int y, double[] samples) {
        for (int b = 0; b < numBands; b++) {
            sampleModel.setDoubleSample(x - sampleModelTranslateX, y - sampleModelTranslateY, b, samples[b], dataBuffer);
        }
    }

    /** The samples of every band of a rectangle of pixels, pixel after pixel. */
    public void setPixels(int x, int y, int w, int h, int[] samples) {
        sampleModel.setPixels(x - sampleModelTranslateX, y - sampleModelTranslateY, w, h, samples, dataBuffer);
    }

    /** The samples of every band of a rectangle of pixels, pixel after pixel. */
    public void setSamples(int x, int y, int w, int h, float[] samples) {
        int i = 0;
        for (int row = y; row < y + h; row++) {
            for (int col = x; col < x + w; col++) {
                for (int b = 0; b < numBands; b++) {
                    setFloatSample(col, row, b, samples[i++]);
                }
            }
        }
    }

    public void setSample(int x, int y, int band, int sample) {
        sampleModel.setSample(x - sampleModelTranslateX, y - sampleModelTranslateY, band, sample, dataBuffer);
    }

    public void setIntSample(int x, int y, int band, int sample) {
        setSample(x, y, band, sample);
    }

    public void setFloatSample(int x, int y, int band, float sample) {
        sampleModel.setFloatSample(x - sampleModelTranslateX, y - sampleModelTranslateY, band, sample, dataBuffer);
    }

    /** One band's samples of a rectangle of pixels, row after row. */
    public void setSamples(int x, int y, int w, int h, int band, int[] samples) {
        sampleModel.setSamples(x - sampleModelTranslateX, y - sampleModelTranslateY, w, h, band, samples, dataBuffer);
    }

    /** Copies the source's pixels into this raster, where they overlap, moved by (dx, dy). */
    public void setRect(int dx, int dy, KeyParams source) {
        int x0 = Math.max(source.getMinX() + dx, minX);
        int y0 = Math.max(source.getMinY() + dy, minY);
        int x1 = Math.min(source.getMinX() + dx + source.getWidth(), minX + width);
        int y1 = Math.min(source.getMinY() + dy + source.getHeight(), minY + height);
        if (x0 >= x1 || y0 >= y1) {
            return;
        }
        int w = x1 - x0;
        int[] row = null;
        for (int y = y0; y < y1; y++) {
            row = source.getPixels(x0 - dx, y - dy, w, 1, row);
            setPixels(x0, y, w, 1, row);
        }
    }

    public void writeTo(int dx, int dy, KeyParams source) {
        setRect(dx, dy, source);
    }

    public void copyFrom(int dx, int dy, KeyParams source) {
        setRect(dx, dy, source);
    }

    /** Copies a block of pixels (a row an encoder is handed, say) into this raster, at its own position. */
    public void writeBlock(KeyParams source) {
        setRect(0, 0, source);
    }
}
