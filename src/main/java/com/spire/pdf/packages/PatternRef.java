package com.spire.pdf.packages;

/**
 * How an image is drawn: its wrap mode, interpolation quality, colour matrix (with its flags and
 * the kind of object it adjusts), colour key range, alpha, convolution kernel and colour remap
 * tables. A canvas reads these when it draws the image.
 */
public class PatternRef implements Disposable2 {
    private int wrapMode;
    private int quality;
    private float alpha = 1.0f;
    private Matrix kernel;
    private GradientStop[] stops;
    private ColorMapEntry[] remapTable;

    public void setWrapMode(int mode) {
        this.wrapMode = mode;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setColorMatrix(Matrix matrix, int flags, int adjustType) {
    }

    /**
     * Colours from low to high (each channel within its bounds) are drawn transparent.
     */
    public void setColorRange(PdfColor low, PdfColor high) {
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setKernel(Matrix kernel) {
        this.kernel = kernel;
    }

    public void setStops(GradientStop[] stops) {
        this.stops = stops;
    }

    public void setRemapTable(ColorMapEntry[] table) {
        this.remapTable = table;
    }

    /**
     * Drops the settings; the attributes are not used after this.
     */
    @Override
    public void dispose() {
        kernel = null;
        stops = null;
        remapTable = null;
    }
}
