package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBitmap;

/**
 * An image's mask made from another image: each gray level of the mask image
 * says how opaque the pixel beneath it is, so the mask is written as the
 * image's soft mask.
 */
public class BitmapMask extends StringDecoderB {

    private final PdfBitmap bitmap;
    private final boolean softMask;

    public BitmapMask(PdfBitmap bitmap) {
        this.bitmap = bitmap;
        this.softMask = true;
    }

    public PdfBitmap getBitmap() {
        return bitmap;
    }

    public boolean isSoftMask() {
        return softMask;
    }
}
