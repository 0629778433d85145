package com.spire.pdf.packages;

/**
 * A colour of a drawing's split-menu colour record: red, green and blue, then a byte of flags
 * that say whether the colour is an index into the colour scheme or palette rather than a value.
 */
public class ContainerEntry extends PdfNodeEncoder {

    /** The flag of a colour that indexes the colour scheme. */
    public static final int SCHEME_INDEX = 0x08;

    private short red;
    private short green;
    private short blue;
    private byte flags;

    public ContainerEntry() {
    }

    public ContainerEntry(short red, short green, short blue, int flags) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.flags = (byte) flags;
    }

    @Override
    public void doAccept(PdfDataWriter output) {
        output.writeByte((byte) red);
        output.writeByte((byte) green);
        output.writeByte((byte) blue);
        output.writeByte(flags);
    }

    @Override
    public void doEncode(InputReader source) {
        red = (short) source.readByte();
        green = (short) source.readByte();
        blue = (short) source.readByte();
        flags = (byte) source.readByte();
    }
}
