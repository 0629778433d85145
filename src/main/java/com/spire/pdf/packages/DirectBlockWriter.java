package com.spire.pdf.packages;

/**
 * Writes a locked bitmap of 16-bit RGB 555 pixels into an image: each pixel's colour is the one
 * its five bits of red, green and blue give, fully opaque.
 */
public class DirectBlockWriter extends FontMapperBase
{
    public DirectBlockWriter(PdfBitmap4 bitmap, BlockLayout layout, BlockOptions options)
    {
        super(bitmap, layout, options);
    }

    @Override
    public int lookupSample(int pixel)
    {
        return PrimaryKeyFactory.fromShortB(pixel);
    }
}
