package com.spire.pdf.packages;

/**
 * What was decoded of an image the first time it was drawn, kept so that
 * drawing it again needs no second decoding: the image, whether it is a
 * stencil mask, and the number its dictionary gave.
 */
public class InlineImageInfo {

    private Image2 image;
    private boolean imageMask;
    private int value;

    public Image2 getImage() {
        return image;
    }

    public void setImage(Image2 image) {
        this.image = image;
    }

    public boolean isImageMask() {
        return imageMask;
    }

    public void setImageMask(boolean imageMask) {
        this.imageMask = imageMask;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
