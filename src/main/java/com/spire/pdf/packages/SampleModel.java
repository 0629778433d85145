package com.spire.pdf.packages;

/**
 * How the samples of an image's pixels lie in a data buffer: the size of the
 * image, its number of bands and the type of its data. Subclasses say where
 * each sample is; the pixel, area and float forms here read and write through
 * the single-sample ones.
 */
public abstract class SampleModel {
    protected int width;
    protected int height;
    protected int numBands;
    protected int dataType;

    public SampleModel(int dataType, int width, int height, int numBands) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException();
        }
        if (numBands <= 0) {
            throw new IllegalArgumentException();
        }
        this.dataType = dataType;
        this.width = width;
        this.height = height;
        this.numBands = numBands;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final int getNumBands() {
        return numBands;
    }

    public final int getDataType() {
        return dataType;
    }

    /** How many data elements one pixel takes. */
    public abstract int getNumDataElements();

    public abstract Object getDataElements(int x, int y, Object obj, RasterBuffer data);

    public abstract void setDataElements(int x, int y, Object obj, RasterBuffer data);

    public abstract int getSample(int x, int y, int b, RasterBuffer data);

    public abstract void setSample(int x, int y, int b, int s, RasterBuffer data);

    public abstract int[] getSampleSizes();

    public abstract int getSampleSize(int band);

    public abstract SampleModel createCompatibleSampleModel(int w, int h);

    public abstract SampleModel createSubsetSampleModel(int[] bands);

    public abstract RasterBuffer createDataBuffer();

    public float getFloatSample(int x, int y, int b, RasterBuffer data) {
        return getSample(x, y, b, data);
    }

    public double getDouble(int x, int y, int b, RasterBuffer data) {
        return getSample(x, y, b, data);
    }

    public void setFloatSample(int x, int y, int b, float s, RasterBuffer data) {
        setSample(x, y, b, (int) s, data);
    }

    public void setDoubleSample(int x, int y, int b, double s, RasterBuffer data) {
        setSample(x, y, b, (int) s, data);
    }

    /** The samples of one pixel, band by band, in the array given or a new one. */
    public int[] getPixel(int x, int y, int[] iArray, RasterBuffer data) {
        int[] pixel = iArray != null ? iArray : new int[numBands];
        for (int b = 0; b < numBands; b++) {
            pixel[b] = getSample(x, y, b, data);
        }
        return pixel;
    }

    public void setPixel(int x, int y, int[] iArray, RasterBuffer data) {
        for (int b = 0; b < numBands; b++) {
            setSample(x, y, b, iArray[b], data);
        }
    }

    /** The samples of an area's pixels, row by row and band by band within each pixel. */
    public int[] getPixels(int x, int y, int w, int h, int[] iArray, RasterBuffer data) {
        int[] pixels = iArray != null ? iArray : new int[w * h * numBands];
        int i = 0;
        for (int row = y; row < y + h; row++) {
            for (int col = x; col < x + w; col++) {
                for (int b = 0; b < numBands; b++) {
                    pixels[i++] = getSample(col, row, b, data);
                }
            }
        }
        return pixels;
    }

    public void setPixels(int x, int y, int w, int h, int[] iArray, RasterBuffer data) {
        int i = 0;
        for (int row = y; row < y + h; row++) {
            for (int col = x; col < x + w; col++) {
                for (int b = 0; b < numBands; b++) {
                    setSample(col, row, b, iArray[i++], data);
                }
            }
        }
    }

    /** The samples of one band over an area, row by row. */
    public int[] getSamples(int x, int y, int w, int h, int b, int[] iArray, RasterBuffer data) {
        int[] samples = iArray != null ? iArray : new int[w * h];
        int i = 0;
        for (int row = y; row < y + h; row++) {
            for (int col = x; col < x + w; col++) {
                samples[i++] = getSample(col, row, b, data);
            }
        }
        return samples;
    }

    public void setSamples(int x, int y, int w, int h, int b, int[] iArray, RasterBuffer data) {
        int i = 0;
        for (int row = y; row < y + h; row++) {
            for (int col = x; col < x + w; col++) {
                setSample(col, row, b, iArray[i++], data);
            }
        }
    }
}
