package com.spire.pdf.packages;

/**
 * An image found on a page: the bitmap, what was read about it, a
 * description, and the matrix that placed the unit square of the image on
 * the page, from which its bounds follow.
 */
public class ImageState extends PdfElement2 {

    private Image2 image;
    private KeyType imageInfo;
    private String description;
    private float[] matrixElements;

    public Image2 getImage() {
        return image;
    }

    public void setImage(Image2 image) {
        this.image = image;
    }

    public KeyType getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(KeyType imageInfo) {
        this.imageInfo = imageInfo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The placing matrix as a, b, c, d, e, f: (x, y) goes to (a x + c y + e, b x + d y + f). */
    public void setMatrixElements(float[] matrixElements) {
        this.matrixElements = matrixElements;
    }

    /** Whether a matrix placed the image, so that it has bounds. */
    public boolean hasBounds() {
        return matrixElements != null;
    }

    /** The box that holds the unit square as the matrix places it. */
    public PdfRectangle2 getBounds() {
        float a = matrixElements[0], b = matrixElements[1], c = matrixElements[2];
        float d = matrixElements[3], e = matrixElements[4], f = matrixElements[5];
        float[] xs = {e, a + e, c + e, a + c + e};
        float[] ys = {f, b + f, d + f, b + d + f};
        float left = Math.min(Math.min(xs[0], xs[1]), Math.min(xs[2], xs[3]));
        float right = Math.max(Math.max(xs[0], xs[1]), Math.max(xs[2], xs[3]));
        float top = Math.min(Math.min(ys[0], ys[1]), Math.min(ys[2], ys[3]));
        float bottom = Math.max(Math.max(ys[0], ys[1]), Math.max(ys[2], ys[3]));
        return PdfRectangle2.fromLTRB(left, top, right, bottom);
    }
}
