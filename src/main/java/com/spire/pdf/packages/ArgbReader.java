package com.spire.pdf.packages;

public class ArgbReader extends AbstractContext
{
    public ArgbReader(PdfBitmap4 src, BlockLayout rect,
            BlockOptions options) {
        super(src, rect, options);
    }

    /**
     * The decoder: each pixel's bytes are read as one ARGB value and written as one sample.
     */
    @Override
    public Handler4 createDecoder()
    {
        return (event, payload) -> event.writeInt(readArgb(payload));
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
