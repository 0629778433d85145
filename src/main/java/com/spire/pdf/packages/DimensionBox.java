package com.spire.pdf.packages;

/**
 * The drawing record of an Office drawing container (record type 0xF008, OfficeArtFDG): how many
 * shapes the drawing holds and the ID of the last shape in it, the drawing's ID in the instance
 * field of its header.
 */
public class DimensionBox extends PdfNodeEncoder {
    /** The record's header; its instance field holds the ID of the drawing. */
    private final PackedHeader header = newHeader().toPackedHeader();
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

    public PackedHeader getHeader() {
        return this.header;
    }

    /** Sets the ID of the drawing. */
    public void setKind(short drawingId) {
        this.header.setMidBits(drawingId);
    }

    /** The number of shapes in the drawing. */
    public long getNumber() {
        return this.shapeCount;
    }

    public void setNumber(long shapeCount) {
        this.shapeCount = shapeCount;
    }

    /** Sets the ID of the last shape in the drawing. */
    public void setLength(long lastShapeId) {
        this.lastShapeId = lastShapeId;
    }

    @Override
    public void writeTo(PdfDataWriter writer) {
        this.header.write(writer);
        BinaryUtils.writeInt(writer, this.shapeCount);
        BinaryUtils.writeInt(writer, this.lastShapeId);
    }

    @Override
    public void readFrom(InputReader reader) {
        this.header.readFrom(reader);
        this.shapeCount = BinaryUtils.readUnsignedInt(reader);
        this.lastShapeId = BinaryUtils.readUnsignedInt(reader);
    }
}
