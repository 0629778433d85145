package com.spire.pdf.packages;

/**
 * The cmap subtable of format 10, trimmed array: the glyphs of a run of consecutive codes from
 * its first code on.
 */
public class TrimmedArrayTable extends BufferCursor2 {
    private long firstCode;
    private int[] glyphIds = new int[0];

    public TrimmedArrayTable(int platformId, int encodingId) {
        super(platformId, encodingId);
    }

    @Override
    public void setHandler(ByteReader reader) {
        reader.readUInt32(); // length
        reader.readUInt32(); // language
        this.firstCode = reader.readUInt32();
        this.glyphIds = new int[(int) reader.readUInt32()];
        for (int i = 0; i < this.glyphIds.length; i++) {
            this.glyphIds[i] = reader.readUnsignedShort();
        }
        super.setHandler(reader);
    }

    @Override
    public int indexOfChar(char c) {
        long index = c - this.firstCode;
        return index >= 0 && index < this.glyphIds.length ? this.glyphIds[(int) index] : 0;
    }
}
