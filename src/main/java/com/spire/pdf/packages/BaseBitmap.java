package com.spire.pdf.packages;

/**
 * A bitmap as a graphics back end draws it: the pixels it is made from, the
 * options it is rendered with, and the image it stands for.
 */
public abstract class BaseBitmap {
    protected PdfBitmap4 bitmap;
    protected RenderOptions options;
    protected boolean flag;

    protected BaseBitmap() {
    }

    protected BaseBitmap(PdfBitmap4 bitmap, RenderOptions options, boolean flag) {
        this.bitmap = bitmap;
        this.options = options;
        this.flag = flag;
    }

    /** The width of the bitmap in pixels. */
    public int getWidth() {
        return this.bitmap.getWidth();
    }

    /** The height of the bitmap in pixels. */
    public int getHeight() {
        return this.bitmap.getHeight();
    }

    /** The image the bitmap stands for. */
    public abstract Object getImage();
}
