package com.spire.pdf.packages;

/**
 * The converter of 48-bit RGB locked bitmaps: each pixel is three 16-bit linear samples, blue,
 * green and red, low byte first. The raster takes them as its red, green and blue samples; an
 * ARGB colour takes each as the 8-bit sRGB value it stands for, fully opaque.
 */
public class ColorBlockWriter extends AbstractContext {
    public ColorBlockWriter(PdfBitmap4 bitmap, BlockLayout layout, BlockOptions options) {
        super(bitmap, layout, options);
    }

    private static int readSample(BlockInfo pixel) {
        int low = pixel.readByte() & 0xff;
        int high = pixel.readByte() & 0xff;
        return (high << 8) | low;
    }

    @Override
    public Handler4 createDecoder() {
        return new Handler4() {
            @Override
            public void handle(Event2 samples, BlockInfo pixel) {
                int blue = readSample(pixel);
                int green = readSample(pixel);
                int red = readSample(pixel);
                samples.writeShort(red);
                samples.writeShort(green);
                samples.writeShort(blue);
            }
        };
    }

    @Override
    public int readArgb(BlockInfo pixel) {
        int blue = FeatureFlags.decodeShort(readSample(pixel)) & 0xff;
        int green = FeatureFlags.decodeShort(readSample(pixel)) & 0xff;
        int red = FeatureFlags.decodeShort(readSample(pixel)) & 0xff;
        return 0xFF000000 | (red << 16) | (green << 8) | blue;
    }
}
