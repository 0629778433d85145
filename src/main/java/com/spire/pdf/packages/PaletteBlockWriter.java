package com.spire.pdf.packages;

/**
 * Writes a locked bitmap of 16-bit gray pixels into an image; as a colour, each pixel is the
 * gray of its high byte.
 */
public class PaletteBlockWriter extends FontMapperBase {

    public PaletteBlockWriter(PdfBitmap4 bitmap, BlockLayout layout, BlockOptions options) {
        super(bitmap, layout, options);
    }

    @Override
    public int lookupSample(int pixel) {
        int gray = (pixel >> 8) & 0xFF;
        return 0xFF000000 | (gray << 16) | (gray << 8) | gray;
    }
}
