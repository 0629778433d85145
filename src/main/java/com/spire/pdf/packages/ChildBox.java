package com.spire.pdf.packages;

/**
 * The group record of a shape that holds a group (record type 0xF009, OfficeArtFSPGR): the
 * rectangle of the group's own coordinate space, left, top, right and bottom.
 */
public class ChildBox extends PdfNodeEncoder {
    private int left;
    private int top;
    private int right;
    private int bottom;

    public static Box newHeader() {
        Box header = new Box();
        header.setVersion((short) 1);
        header.setInstance((short) 0);
        header.setRecordType(0xF009);
        header.setLength(16L);
        return header;
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        newHeader().toPackedHeader().write(writer);
        BinaryUtils.writeInt(writer, this.left);
        BinaryUtils.writeInt(writer, this.top);
        BinaryUtils.writeInt(writer, this.right);
        BinaryUtils.writeInt(writer, this.bottom);
    }

    @Override
    public void readFrom(InputReader reader) {
        new PackedHeader().readFrom(reader);
        this.left = (int) BinaryUtils.readUnsignedInt(reader);
        this.top = (int) BinaryUtils.readUnsignedInt(reader);
        this.right = (int) BinaryUtils.readUnsignedInt(reader);
        this.bottom = (int) BinaryUtils.readUnsignedInt(reader);
    }
}
