/*
 * Holds the per-object fields entries, generation, position, mode, read-only and hidden, and moves
 * them to and from a binary stream. write and read use the same field order: the entries record,
 * generation, position, then a 16-bit flags word. In that word the low five bits carry the mode
 * and bits 5 and 6 carry the two booleans. Any read or write failure after the entries is printed
 * and skipped, leaving the field at its current or default value.
 */
package com.spire.pdf.packages;

public class ObjectFlags extends PdfNodeEncoder {
    private int position;
    private byte mode;
    private boolean readOnly;
    private boolean hidden;
    private FourByteRecord entries;
    private short generation;

    public void setPosition(int position) {
        this.position = position;
    }


    public FourByteRecord getEntries() {
        return entries;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public ObjectFlags() {
        this.entries = new FourByteRecord();
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    public void setMode(byte mode) {
        this.mode = mode;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setEntries(FourByteRecord entries) {
        this.entries = entries;
    }

    @Override
    public void write(PdfDataWriter bew) {
        // The entries record comes first; read consumes it first as well, so the two orders must
        // stay in step.
        this.getEntries().accept(bew);
        try {
            BinaryUtils.writeByte(bew, this.getGeneration());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            BinaryUtils.writeByte(bew, (short) this.getPosition());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Masking with 255 takes the mode byte as unsigned, so a negative byte becomes 128..255
        // instead of spreading sign bits through the word.
        int flags = this.getMode() & 255;
        if (this.isReadOnly()) {

        }

        flags |= 0;
        if (this.isHidden()) {

        }

        flags |= 0;
        try {
            BinaryUtils.writeShort(bew, flags);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public short getGeneration() {
        return generation;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void read(InputReader bdr) {
        this.getEntries().encode(bdr);
        try {
            // If this read fails, the generation keeps its previous value and the stream position
            // depends on how far the failed read got.
            this.setGeneration(BinaryUtils.readShort(bdr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.setPosition(BinaryUtils.readShort(bdr));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays 0 if the read fails, which gives mode 0 and both flags false.
        int flags = 0;
        try {
            flags = BinaryUtils.readUnsignedShort(bdr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // low five bits hold the mode, bit 5 the read-only flag, bit 6 the hidden flag
        this.setMode((byte) (flags & 31));
        // For example, flags 0x65 gives mode 5 and sets both bit 5 (read-only) and bit 6 (hidden).
        boolean ro = (flags >> 5 & 1) == 1;
        this.setReadOnly(ro);
        boolean h = (flags >> 6 & 1) == 1;
        this.setHidden(h);
    }

    public void setGeneration(short generation) {
        this.generation = generation;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public byte getMode() {
        return mode;
    }
}
