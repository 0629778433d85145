package com.spire.pdf.packages;

/**
 * An image found on a page: the bitmap, what was read about it, a
 * description, and the matrix that placed its pixels on the page; the clip
 * helpers cut it to the clip it was drawn under.
 */
public class ImageState extends PdfElement2 {

    private Image2 image;
    private KeyType imageInfo;
    private String description;
    private boolean dirty;

    public Image2 getImage() {
        return image;
    }

    public void setImage(Image2 image) {
        this.image = image;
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

    /** The image as the clip helpers (TableConstants) draw and cut it: a bitmap. */
    public PdfBitmap4 getSourceRect() {
        return image instanceof PdfBitmap4 ? (PdfBitmap4) image : new PdfBitmap4(image);
    }

    /** The placing matrix as a, b, c, d, e, f: the element's matrix, whose a and d the clip helpers scale by. */
    public void setMatrixElements(float[] matrixElements) {
        setMatrix(matrixElements);
    }

    /** Whether the clip helpers cut the image, so that its bounds are the part of it left visible. */
    public boolean hasBounds() {
        return dirty;
    }

    /** Narrows the image's bounds to the part of the page (in its units) the clip leaves of it. */
    public void clipRect(PdfRectangle2 rect) {
        setClipBounds(rect);
    }

    /** Marks the bitmap as cut from the one the page drew, and the bounds as its place. */
    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
