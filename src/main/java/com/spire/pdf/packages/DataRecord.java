package com.spire.pdf.packages;

public class DataRecord extends PdfNodeEncoder {
    private int length;
    private short type;
    private short flags;
    private int size;
    private RecordPart attributes = new RecordPart();
    private RecordPart payload = new RecordPart();
    private RecordPart trailer = new RecordPart();
    private RecordPart footer = new RecordPart();

    public void setTrailer(RecordPart trailer) {
        this.trailer = trailer;
    }

    public void setFooter(RecordPart footer) {
        this.footer = footer;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public RecordPart getTrailer() {
        return trailer;
    }

    public void setPayload(RecordPart payload) {
        this.payload = payload;
    }

    public void setAttributes(RecordPart attributes) {
        this.attributes = attributes;
    }

    public short getType() {
        return type;
    }

    public int getSize() {
        return size;
    }

    public RecordPart getPayload() {
        return payload;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setFlags(short flags) {
        this.flags = flags;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        writer.writeShortLE(getType());
        writer.writeShortLE(getFlags());
        try {
            BinaryUtils.writeShort(writer, getSize());
            BinaryUtils.writeShort(writer, getLength());
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] bytes = new byte[]{
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00
        };
        writer.writeBytes(bytes);
        getAttributes().accept(writer);
        getPayload().accept(writer);
        getTrailer().accept(writer);
        getFooter().accept(writer);
        byte[] footer = new byte[]{
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
                (byte) 0x00,
        };
        writer.writeBytes(footer);
    }

    public RecordPart getAttributes() {
        return attributes;
    }

    public short getFlags() {
        return flags;
    }

    public int getLength() {
        return length;
    }

    @Override
    public void doEncode(InputReader reader) {
        this.setType(reader.readShort());
        this.setFlags(reader.readShort());
        try {
            this.setSize(BinaryUtils.readUnsignedShort(reader));
            this.setLength(BinaryUtils.readUnsignedShort(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
        reader.skipBytes(10);
        this.getAttributes().encode(reader);
        this.getPayload().encode(reader);
        this.getTrailer().encode(reader);
        this.getFooter().encode(reader);
        reader.skipBytes(4);
    }

    public RecordPart getFooter() {
        return footer;
    }

    public void setType(short type) {
        this.type = type;
    }
}
