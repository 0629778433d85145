/*
 * Parses a region header of width, height, origin and flags from the decoder. It then creates a
 * bitmap of that size filled with the header's default pixel value. getBitmap returns null until
 * parseHeader has run.
 */
package com.spire.pdf.packages;

public class PayloadCommand extends Command2 {
    private int width;
    private int height;
    private int originX;
    private int originY;
    private int flags;
    private Bitmap2 bitmap;
    private ByteOrderUtil byteOrder = new ByteOrderUtil();
    private FlagBits header = new FlagBits();

    public PayloadCommand(Owner read) {
        super(read);
    }

    public int getHeight() {
        return this.height;
    }

    public FlagBits getHeader() {
        return this.header;
    }

    @Override
    public void parseHeader() {
        // Each 32-bit field is read as four shorts and joined by ByteOrderUtil, and the 16-bit
        // flags are read from two shorts.
        short[] shortData = new short[4];
        decoder.readBytes(shortData);
        this.width = this.byteOrder.toInt32(shortData);
        shortData = new short[4];
        decoder.readBytes(shortData);
        this.height = this.byteOrder.toInt32(shortData);
        shortData = new short[4];
        decoder.readBytes(shortData);
        this.originX = this.byteOrder.toInt32(shortData);
        shortData = new short[4];
        decoder.readBytes(shortData);
        this.originY = this.byteOrder.toInt32(shortData);
        this.header.setFlags(decoder.readByte());
        shortData = new short[2];
        decoder.readBytes(shortData);
        this.flags = this.byteOrder.toInt16(shortData);
        int defaultPixelValue = this.header.getFlagValue("DEFAULT_PIXEL_VALUE");
        // a height of -1 takes the height from the low 15 bits of the flags
        int size = this.height == -1 ? this.flags & 0x7fff : this.height;
        // The size is worked out in long at one bit per pixel, rounded up to whole bytes per row.
        // For example, width 10 with 3 rows needs 2·3 = 6 bytes. Any total above Integer.MAX_VALUE
        // is rejected, as are negative sizes.
        if (this.width < 0 || size < 0 || (((long) this.width + 7L) / 8L) * (long) size > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("Invalid region size: " + this.width + "x" + size);
        }
        this.bitmap = new Bitmap2(this.width, size, arithmeticDecoder, huffmanDecoder, mmrDecoder);
        this.bitmap.fill(defaultPixelValue);
    }

    public Bitmap2 getBitmap() {
        return this.bitmap;
    }
}
