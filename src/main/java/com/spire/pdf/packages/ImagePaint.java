package com.spire.pdf.packages;

/**
 * A brush that fills with an image laid as tiles: the image, the part of it
 * to use, the image attributes, the wrap mode (0 tiles, other values flip or
 * clamp the tiles) and the matrix that places the tiles.
 */
public class ImagePaint extends Brush2 {
    private final Image2 image;
    private final PdfRectangle2 bounds;
    private final PatternRef attributes;
    private Matrix5 transform = new Matrix5();
    private int wrapMode;

    public ImagePaint(Image2 image) {
        this(image, null, null);
    }

    public ImagePaint(Image2 image, PdfRectangle2 bounds, PatternRef attributes) {
        this.image = image;
        this.bounds = bounds;
        this.attributes = attributes;
    }

    /** The brush's image, encoded in its own format. */
    public byte[] getImageData() {
        ByteArrayStream stream = new ByteArrayStream();
        try {
            this.image.save(stream, this.image.getRawFormat());
            return stream.toByteArray();
        } finally {
            stream.close();
        }
    }

    public Image2 getImage() {
        return this.image;
    }

    public int getWrapMode() {
        return this.wrapMode;
    }

    public void setWrapMode(int wrapMode) {
        this.wrapMode = wrapMode;
    }

    public Matrix5 getTransform() {
        return this.transform;
    }

    public Matrix5 getCore() {
        return this.transform;
    }

    public void setTransform(Matrix5 transform) {
        this.transform = transform;
    }

    /** Combines the matrix with the brush's, before it (order 0) or after it (order 1). */
    public void multiplyTransform(Matrix5 matrix, int order) {
        this.transform.concatenate(matrix, order);
    }

    @Override
    public Object deepClone() {
        ImagePaint copy = new ImagePaint(this.image, this.bounds, this.attributes);
        copy.transform = this.transform.copy();
        copy.wrapMode = this.wrapMode;
        return copy;
    }

    /** An image has no one colour; the brush stands as the default one. */
    @Override
    public ColorInfo getColorInfo() {
        return ColorInfo.DEFAULT;
    }
}
