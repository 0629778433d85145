/*
 * Writes and reads the record's fields in one fixed order: count as a short, index as an int,
 * flags as a short and offset as an int. doAccept and doEncode must keep that order matched.
 */
package com.spire.pdf.packages;

/**
 * A header record holding an index, a count, flags and an offset.
 */
public class SequenceHeader extends PdfNodeEncoder {
    private int index;
    private int count = 0;
    private int flags = 0;
    private long offset = 0;

    /**
     * Gets index.
     * @return index.
     */
    public int getIndex() {
        return index;
    }

    /**
     * Sets index.
     * @param index the index.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void doAccept(PdfDataWriter writer) {
        try {
            // A failure on one field is printed and skipped, so the remaining fields are still
            // written.
            BinaryUtils.writeShort(writer, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        writer.writeInt(getIndex());
        try {
            BinaryUtils.writeShort(writer, flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BinaryUtils.writeInt(writer, offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doEncode(InputReader reader) {
        try {
            // Count and flags are read unsigned, giving 0 to 65535, and offset is read as an
            // unsigned int kept in a long.
            count = BinaryUtils.readUnsignedShort(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setIndex(reader.readInt());
        try {
            flags = BinaryUtils.readUnsignedShort(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            offset = BinaryUtils.readUnsignedInt(reader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
