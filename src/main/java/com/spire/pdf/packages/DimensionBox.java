package com.spire.pdf.packages;

/**
 * The drawing record of an Office drawing container (record type 0xF008, OfficeArtFDG): how many
 * shapes the drawing holds and the ID of the last shape in it, the drawing's ID in the instance
 * field of its header.
 */
public class DimensionBox extends PdfNodeEncoder {
    /** The ID of the drawing, kept in the header's instance field. */
    private int drawingId;
    /** The number of shapes in the drawing. */
    private long shapeCount;
    /** The ID of the last shape in the drawing. */
    private long lastShapeId;

    public static Box newHeader() {
        Box header = new Box();
        header.setVersion((short) 0);
        header.setRecordType(0xF008);
        header.setLength(8L);
        return header;
    }


    @Override
    public void writeTo(PdfDataWriter writer) {
        PackedHeader header = newHeader().toPackedHeader();
        header.setMidBits((short) this.drawingId);
        header.write(writer);
        BinaryUtils.writeInt(writer, this.shapeCount);
        BinaryUtils.writeInt(writer, this.lastShapeId);
    }

    @Override
    public void readFrom(InputReader reader) {
        PackedHeader header = new PackedHeader();
        header.readFrom(reader);
        this.drawingId = header.getMidBits();
        this.shapeCount = BinaryUtils.readUnsignedInt(reader);
        this.lastShapeId = BinaryUtils.readUnsignedInt(reader);
    }
}
