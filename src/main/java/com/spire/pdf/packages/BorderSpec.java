package com.spire.pdf.packages;

/**
 * One border of a picture in a Word binary document: the width of its line, the
 * kind of line, its colour index, the space between it and the picture, and
 * whether it is shadowed and framed. It reads and writes itself as the four bytes of a Word
 * 97 border (BRC80): width, kind, colour, then the space in its low five bits with the shadow
 * and frame flags above them.
 */
public class BorderSpec extends PdfNodeEncoder {
    private static final int SPACE_MASK = 0x1F;
    private static final int SHADOW_FLAG = 0x20;
    private static final int FRAME_FLAG = 0x40;

    private short lineWidth;
    private short lineType;
    private short color;
    private byte space;
    private boolean shadow;
    private boolean frame;

    public BorderSpec() {
    }

    public BorderSpec(short lineWidth, short lineType, short color, byte space, boolean shadow, boolean frame) {
        this.lineWidth = lineWidth;
        this.lineType = lineType;
        this.color = color;
        this.space = space;
        this.shadow = shadow;
        this.frame = frame;
    }

    @Override
    public void doAccept(PdfDataWriter output) {
        BinaryUtils.writeByte(output, this.lineWidth);
        BinaryUtils.writeByte(output, this.lineType);
        BinaryUtils.writeByte(output, this.color);
        int flags = this.space & SPACE_MASK;
        flags = BinaryUtils.selectBits(flags, SHADOW_FLAG, this.shadow);
        flags = BinaryUtils.selectBits(flags, FRAME_FLAG, this.frame);
        BinaryUtils.writeByte(output, (short) flags);
    }

    @Override
    public void doEncode(InputReader source) {
        this.lineWidth = BinaryUtils.readShort(source);
        this.lineType = BinaryUtils.readShort(source);
        this.color = BinaryUtils.readShort(source);
        int flags = BinaryUtils.readShort(source);
        this.space = (byte) (flags & SPACE_MASK);
        this.shadow = (flags & SHADOW_FLAG) != 0;
        this.frame = (flags & FRAME_FLAG) != 0;
    }
}
