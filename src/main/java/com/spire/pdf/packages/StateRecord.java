/*
 * Holds six numeric fields and a PackedHeader, and moves them to and from a binary stream.
 * doAccept writes the header, then the fields as ints; doEncode reads the header, then the fields
 * as unsigned ints. Both use the order flags, size, width, height, start, end, and each method
 * must keep that order for written records to read back.
 */
package com.spire.pdf.packages;

public class StateRecord extends PdfNodeEncoder {
    private long size;
    private long end;
    private long width;
    private long start;
    private long flags;
    private long height;
    /**
     * Created once per record and reused by both doAccept and doEncode.
     */
    private PackedHeader sink=new PackedHeader();
    public void setSize(long size) {
        this.size=size;
    }
    public void setStart(long start) {
        this.start=start;
    }
    public long getHeight() {
        return height;
    }
    public PackedHeader getSink() {
        return sink;
    }
    public void setFlags(long flags) {
        this.flags=flags;
    }
    public long getFlags() {
        return flags;
    }
    public long getStart() {
        return start;
    }
    public void setEnd(long end) {
        this.end=end;
    }
    public long getSize() {
        return size;
    }
    public void setHeight(long height) {
        this.height=height;
    }
    public void setWidth(long width) {
        this.width=width;
    }
    public long getEnd() {
        return end;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        this.getSink().accept(writer);

        // a failed write skips the remaining values
        try {
            // Values are passed as long; the int width of each written field is set by
            // BinaryUtils.writeInt.
            BinaryUtils.writeInt(writer, this.getFlags());
            BinaryUtils.writeInt(writer, this.getSize());
            BinaryUtils.writeInt(writer, this.getWidth());
            BinaryUtils.writeInt(writer, this.getHeight());
            BinaryUtils.writeInt(writer, this.getStart());
            BinaryUtils.writeInt(writer, this.getEnd());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doEncode(InputReader reader) {
        // The header is read before the fields, matching the order doAccept writes them.
        this.getSink().encode(reader);
        try {
            // Each read has its own try, so a failing read leaves that field at its previous value
            // and the following reads still run; a truncated stream can leave a mix of read and
            // old values.
            this.setFlags(BinaryUtils.readUnsignedInt(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.setSize(BinaryUtils.readUnsignedInt(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.setWidth(BinaryUtils.readUnsignedInt(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.setHeight(BinaryUtils.readUnsignedInt(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.setStart(BinaryUtils.readUnsignedInt(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.setEnd(BinaryUtils.readUnsignedInt(reader));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getWidth() {
        return width;
    }
}
