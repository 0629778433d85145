/*
 * Holds picture metrics as width, height, two scales and four BorderSpec borders, and serializes
 * them to a PdfDataWriter and back from an InputReader in one fixed layout. The generic fields and
 * setters store the values, and the named aliases near the end map onto them. doAccept and
 * doEncode walk the same sequence: two shorts, two scale values, ten padding bytes, four borders,
 * then four more padding bytes.
 */
package com.spire.pdf.packages;

/**
 * The picture metrics of a Word picture header (PICMID): the goal width and height in twips,
 * the horizontal and vertical scale in tenths of a percent, and the top, left, bottom and right
 * borders.
 */
public class DataRecord extends PdfNodeEncoder {
    /**
     * The aliases map these fields as follows: type is width, flags is height, size is the
     * horizontal scale and length is the vertical scale.
     */
    private int length;
    private short type;
    private short flags;
    private int size;
    /**
     * The borders start as new instances, so serializing works without any border setter being
     * called. Top, left, bottom and right map to attributes, payload, trailer and footer.
     */
    private BorderSpec attributes = new BorderSpec();
    private BorderSpec payload = new BorderSpec();
    private BorderSpec trailer = new BorderSpec();
    private BorderSpec footer = new BorderSpec();

    public void setTrailer(BorderSpec trailer) {
        this.trailer = trailer;
    }

    public void setFooter(BorderSpec footer) {
        this.footer = footer;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public BorderSpec getTrailer() {
        return trailer;
    }

    public void setPayload(BorderSpec payload) {
        this.payload = payload;
    }

    public void setAttributes(BorderSpec attributes) {
        this.attributes = attributes;
    }

    public short getType() {
        return type;
    }

    public int getSize() {
        return size;
    }

    public BorderSpec getPayload() {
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
        // Width and height are written little-endian. The scales go through BinaryUtils, and any
        // exception there is printed and swallowed, so writing goes on with the padding and
        // borders.
        writer.writeShortLE(getType());
        writer.writeShortLE(getFlags());
        try {
            BinaryUtils.writeShort(writer, getSize());
            BinaryUtils.writeShort(writer, getLength());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These ten zero bytes pad between the scales and the borders, and doEncode skips exactly
        // ten, so the two counts must change together.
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
        // Borders are written top, left, bottom, right, the same order doEncode reads them in.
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
        // These four trailing zero bytes match the skipBytes(4) at the end of doEncode.
        writer.writeBytes(footer);
    }

    public BorderSpec getAttributes() {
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
        // Reads in exactly the order doAccept writes. A failing scale read is printed and
        // swallowed, leaving that scale unchanged before the ten-byte skip.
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

    public BorderSpec getFooter() {
        return footer;
    }

    public void setType(short type) {
        this.type = type;
    }

    public short getWidth() {
        return type;
    }

    public void setWidth(short width) {
        setType(width);
    }

    public short getHeight() {
        return flags;
    }

    public void setHeight(short height) {
        setFlags(height);
    }

    public int getScaleX() {
        return size;
    }

    /**
     * Stores into size, which getScaleX returns.
     */
    public void setHorizontalDpi(int scaleX) {
        setSize(scaleX);
    }

    public int getScaleY() {
        return length;
    }

    public void setVerticalDpi(int scaleY) {
        setLength(scaleY);
    }

    public void setTopBorder(BorderSpec border) {
        setAttributes(border);
    }

    public void setLeftBorder(BorderSpec border) {
        setPayload(border);
    }

    public void setBottomBorder(BorderSpec border) {
        setTrailer(border);
    }

    public void setRightBorder(BorderSpec border) {
        setFooter(border);
    }
}
