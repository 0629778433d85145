/*
 * Holds a header with a type, a flag, a length and a category, and packs them as a short, a 32-bit
 * length and another short. writeFields and readFields share one layout: the type sits in the low
 * 12 bits, the flag in bit 12, and the category is shifted left by four bits.
 */
package com.spire.pdf.packages;

public class EntryHeader extends PdfNodeEncoder {
    private short type;
    private boolean flag;
    private long length;
    private short category;

    public short getType() {
        return type;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean value) {
        flag = value;
    }

    public void setType(short value) {
        type = value;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long value) {
        length = value;
    }

    public short getCategory() {
        return category;
    }

    public void setCategory(short value) {
        category = value;
    }

    @Override
    public void writeFields(PdfDataWriter writer) {
        // For example, type 5 with the flag set writes 5 | 4096 = 4101.
        writer.writeShort((type | (flag ? 1 : 0) << 12));

        writer.writeInt32(length);
        writer.writeShort((category << 4));
    }

    @Override
    public void readFields(InputReader reader) {
        int value = reader.readShort();

        // Masking keeps only the low 12 bits and drops any sign from readShort, so types
        // round-trip only within 0 to 0xfff.
        type = (short) (value & 0xffff & 0xfff);
        flag = (((value & 0xffff) >> 12) & 1) == 1;

        length = reader.readInt32();

        value = reader.readShort();

        // Shifting right by four discards the low four bits, undoing the shift in writeFields.
        category = (short) ((value & 0xffff) >> 4);
    }
}
