package com.spire.pdf.packages;

/**
 * The cmap subtable of format 12, segmented coverage: groups of consecutive codes (start, end and
 * the glyph of the start code), each mapping its codes to consecutive glyphs.
 */
public class GroupMappingTable extends BufferCursor2 {
    private long[] startCodes = new long[0];
    private long[] endCodes = new long[0];
    private long[] startGlyphs = new long[0];

    public GroupMappingTable(int platformId, int encodingId) {
        super(platformId, encodingId);
    }

    @Override
    public void setHandler(ByteReader reader) {
        reader.readUInt32(); // length
        reader.readUInt32(); // language
        readGroups(reader);
        super.setHandler(reader);
    }

    /** Reads the number of groups and the groups. */
    protected void readGroups(ByteReader reader) {
        int count = (int) reader.readUInt32();
        this.startCodes = new long[count];
        this.endCodes = new long[count];
        this.startGlyphs = new long[count];
        for (int i = 0; i < count; i++) {
            this.startCodes[i] = reader.readUInt32();
            this.endCodes[i] = reader.readUInt32();
            this.startGlyphs[i] = reader.readUInt32();
        }
    }

    @Override
    public int indexOfChar(char c) {
        for (int i = 0; i < this.startCodes.length; i++) {
            if (c >= this.startCodes[i] && c <= this.endCodes[i]) {
                return (int) (this.startGlyphs[i] + c - this.startCodes[i]);
            }
        }
        return 0;
    }
}
