package com.spire.pdf.packages;

/**
 * One distinct colour of an image's histogram: its ARGB value, its components, and how many
 * pixels have it.
 */
public class HistogramEntry {
    public final int argb;
    public final int alpha;
    public final int red;
    public final int green;
    public final int blue;
    public int count;

    public HistogramEntry(int argb) {
        this.argb = argb;
        this.alpha = (argb >>> 24) & 255;
        this.red = (argb >> 16) & 255;
        this.green = (argb >> 8) & 255;
        this.blue = argb & 255;
    }
}
