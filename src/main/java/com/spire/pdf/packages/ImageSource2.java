package com.spire.pdf.packages;

/**
 * How a PNG image is written (PNG specification, IHDR, PLTE and pHYs chunks): its colour type
 * (0 greyscale, 2 truecolour, 3 indexed, 4 greyscale with alpha, 6 truecolour with alpha), the bit
 * depth of a sample, the palette of an indexed image and the resolution, in dots per inch, where
 * the image gives one.
 */
public class ImageSource2 {
    /** Colour type 2, truecolour, the type a new set of options has. */
    private int version = 2;
    private byte bitDepth = 8;
    private ColorPalette palette;
    private Vector2D resolution;

    /** The PNG colour type. */
    public int getVersion() {
        return this.version;
    }

    public void setVersion(int colorType) {
        if (colorType != 0 && colorType != 2 && colorType != 3 && colorType != 4 && colorType != 6) {
            throw new IllegalArgumentException("PNG colour type " + colorType);
        }
        this.version = colorType;
    }

    public void setBitDepth(byte bitDepth) {
        this.bitDepth = bitDepth;
    }

    /** The palette of an indexed image, or null. */
    public ColorPalette getPalette() {
        return this.palette;
    }

    public void setPalette(ColorPalette palette) {
        this.palette = palette;
    }

    /** The horizontal (x) and vertical (y) resolution in dots per inch, or null where none is given. */
    public Vector2D getResolution() {
        return this.resolution;
    }

    public void setResolution(Vector2D resolution) {
        this.resolution = resolution;
    }
}
