package com.spire.pdf.packages;

public class ArgbReader extends AbstractContext
{
    public ArgbReader(PdfBitmap4 src, BlockLayout rect,
            BlockOptions options) {
        super(src, rect, options);
    }

    /**
     * create decoder
     */
    @Override
    public Handler4 createDecoder()
    {
        return new PixelDecoder(this);
    }

    /**
     * Return the argb value.
     */
    @Override
    public int readArgb(BlockInfo rgb ) {
        int b = rgb.readByte() & 0xFF;
        int g = rgb.readByte() & 0xFF;
        int r = rgb.readByte() & 0xFF;
        int a = rgb.readByte() & 0xFF;

        // this pixel format is always opaque
        if(getPixelFormat() == 0x00022009)
            a = 255;

        return (( a    << 24 ) |
                (( r & 0xFF ) << 16 ) |
                (( g & 0xFF ) << 8  ) |
                (( b & 0xFF )));
    }
}
