package com.spire.pdf.packages;

/**
 * How an image is written into a document: its compression, the quality of
 * its JPEG coding, the resolution it need not exceed, and the choices that
 * are off unless set (CMYK output, premultiplied alpha, writing the source
 * bytes as they are, fitting to the shapes that show the image).
 */
public class ImageSettings2 {

    private ImageCompressionKind compression;
    private int jpegQuality;
    private float dpi;
    private boolean strict;
    private boolean cmyk;
    private boolean multiplyAlpha;
    private boolean directWrite;
    private boolean fitToShapes;
    private double downscaleThreshold;

    public ImageCompressionKind getCompression() {
        return compression;
    }

    public void setCompression(ImageCompressionKind compression) {
        this.compression = compression;
    }

    public int getJpegQuality() {
        return jpegQuality;
    }

    public void setJpegQuality(int jpegQuality) {
        this.jpegQuality = jpegQuality;
    }

    /** The resolution, in dots per inch, that the image need not exceed. */
    public void setDpi(float dpi) {
        this.dpi = dpi;
    }

    /** The most pixels the image needs per point of the page: the resolution over 72. */
    public double getMaxSize() {
        return dpi / 72.0;
    }

    /** Whether the image must be written exactly as its source gives it. */
    public void setStrict(boolean strict) {
        this.strict = strict;
    }

    public boolean isCmyk() {
        return cmyk;
    }

    public boolean shouldMultiplyAlpha() {
        return multiplyAlpha;
    }

    public boolean isDirectWrite() {
        return directWrite || strict;
    }

    public boolean isFitToShapes() {
        return fitToShapes;
    }

    /** The scale at or below which an image is not brought down; 0 where none is set. */
    public double getDownscaleThreshold() {
        return downscaleThreshold;
    }
}
