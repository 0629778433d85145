/*
 * Maps a 16-bit word to two flag records and a channel value. read splits the word, isMaxValue
 * tests every field at its maximum, and toPacked turns the fields into a SerializedPair of two
 * masks and a RangeMode.
 */
package com.spire.pdf.packages;

/**
 * 低 5 位与次 5 位两组标志及从第 10 位起的模式值, 打包在一个 16 位字中
 */
public class PackedColor extends PdfNodeEncoder {
    private GlyphFlagRecord redBits = new GlyphFlagRecord();
    private GlyphFlagRecord greenBits = new GlyphFlagRecord();
    /**
     * Stays null until read or setBlueBits assigns it. isMaxValue, toPacked and write all
     * dereference it.
     */
    private ChannelValue blueBits;

    public SerializedPair toPacked() {
        SerializedPair pair = new SerializedPair();
        pair.setSecond(this.getGreenBits().createMask());
        pair.setFirst(this.getRedBits().createMask());
        pair.setMode(RangeMode.fromCode(this.getBlueBits().getValue()));
        return pair;
    }

    public boolean isMaxValue() {
        // 31 is the largest 5-bit value and 63 the largest 6-bit value, which is all the bits from
        // bit 10 upward can hold.
        return this.redBits.getFlags() == 31 && this.greenBits.getFlags() == 31 && (byte) this.blueBits.getValue() == 63;
    }

    public GlyphFlagRecord getRedBits() {
        return this.redBits;
    }

    public void setRedBits(GlyphFlagRecord redBits) {
        this.redBits = redBits;
    }

    public void setGreenBits(GlyphFlagRecord greenBits) {
        this.greenBits = greenBits;
    }

    public ChannelValue getBlueBits() {
        return this.blueBits;
    }

    public void setBlueBits(ChannelValue blueBits) {
        this.blueBits = blueBits;
    }

    @Override
    public void write(PdfDataWriter writer) {
        int data = (this.getRedBits().getFlags() & 255) | ((this.getGreenBits().getFlags() & 255) << 5) | (((byte) this.getBlueBits().getValue() & 255) << 10);
    }

    @Override
    public void read(InputReader reader) {
        // With data 0xFFFF: red = 0xFFFF & 31 = 31, green = (0xFFFF >> 5) & 31 = 31, blue = 0xFFFF
        // >> 10 = 63, which makes isMaxValue true.
        int data = reader.readUnsignedShort();
        this.getRedBits().setFlags((byte) (data & 65535 & 31));
        this.getGreenBits().setFlags((byte) ((data & 65535) >> 5 & 31));
        this.setBlueBits(ChannelValue.of((data & 65535) >> 10));
    }

    public GlyphFlagRecord getGreenBits() {
        return this.greenBits;
    }
}
