package com.spire.pdf.packages;

/**
 * The handler a 48-bit RGB converter (ObjectKeyWriter) copies an image that already has its
 * format with: each pixel's blue, green and red words are read from the locked bytes, low byte
 * first, and set as the raster's red, green and blue samples.
 */
public class ObjectSerializer implements Handler4 {
    public final ObjectWriterBase writer;

    public ObjectSerializer(ObjectWriterBase writer) {
        this.writer = writer;
    }

    @Override
    public void handle(Event2 samples, BlockInfo bytes) {
        int blue = readWord(bytes);
        int green = readWord(bytes);
        int red = readWord(bytes);
        samples.writeShort(red);
        samples.writeShort(green);
        samples.writeShort(blue);
    }

    private static int readWord(BlockInfo bytes) {
        int low = bytes.readByte() & 0xFF;
        return (bytes.readByte() & 0xFF) << 8 | low;
    }
}
