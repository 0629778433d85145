package com.spire.pdf.packages;

/**
 * The cmap subtable of format 4, segment mapping to delta values: segments of consecutive codes
 * (end codes, start codes, deltas and range offsets), whose glyphs are the codes plus the delta, or
 * are read from the glyph array where the range offset points into it.
 */
public class DeltaMappingTable extends BufferCursor2 {
    private int[] endCodes = new int[0];
    private int[] startCodes = new int[0];
    private int[] deltas = new int[0];
    private int[] rangeOffsets = new int[0];
    private int[] glyphIds = new int[0];

    public DeltaMappingTable(int platformId, int encodingId) {
        super(platformId, encodingId);
    }

    @Override
    public void setHandler(ByteReader reader) {
        int length = reader.readUnsignedShort();
        reader.readUnsignedShort(); // language
        int segCount = reader.readUnsignedShort() / 2;
        reader.readUnsignedShort(); // searchRange
        reader.readUnsignedShort(); // entrySelector
        reader.readUnsignedShort(); // rangeShift
        this.endCodes = readUShorts(reader, segCount);
        reader.readUnsignedShort(); // reservedPad
        this.startCodes = readUShorts(reader, segCount);
        this.deltas = new int[segCount];
        for (int i = 0; i < segCount; i++) {
            this.deltas[i] = reader.readShort();
        }
        this.rangeOffsets = readUShorts(reader, segCount);
        // the glyph array fills the rest of the subtable: its length less the 16 header bytes and 4 arrays
        this.glyphIds = readUShorts(reader, Math.max(0, (length - 16 - segCount * 8) / 2));
        super.setHandler(reader);
    }

    private static int[] readUShorts(ByteReader reader, int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = reader.readUnsignedShort();
        }
        return values;
    }

    @Override
    public int indexOfChar(char c) {
        for (int i = 0; i < this.endCodes.length; i++) {
            if (c <= this.endCodes[i]) {
                if (c < this.startCodes[i]) {
                    return 0;
                }
                if (this.rangeOffsets[i] == 0) {
                    return (c + this.deltas[i]) & 0xFFFF;
                }
                int index = this.rangeOffsets[i] / 2 - (this.endCodes.length - i) + (c - this.startCodes[i]);
                int glyph = index >= 0 && index < this.glyphIds.length ? this.glyphIds[index] : 0;
                return glyph == 0 ? 0 : (glyph + this.deltas[i]) & 0xFFFF;
            }
        }
        return 0;
    }
}
