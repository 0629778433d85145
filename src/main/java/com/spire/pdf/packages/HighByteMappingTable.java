package com.spire.pdf.packages;

/**
 * The cmap subtable of format 2, high-byte mapping through table, for one- and two-byte codes: the
 * high byte picks a subheader (the first one serves the one-byte codes), whose range of low bytes
 * points into the glyph array; a glyph found there is moved by the subheader's delta.
 */
public class HighByteMappingTable extends BufferCursor2 {
    private int[] subHeaderKeys = new int[256];
    private int[] firstCodes = new int[0];
    private int[] entryCounts = new int[0];
    private int[] deltas = new int[0];
    private int[] rangeOffsets = new int[0];
    private int[] glyphIds = new int[0];

    public HighByteMappingTable(int platformId, int encodingId) {
        super(platformId, encodingId);
    }

    @Override
    public void setHandler(ByteReader reader) {
        int length = reader.readUnsignedShort();
        reader.readUnsignedShort(); // language
        int subHeaderCount = 1;
        for (int i = 0; i < 256; i++) {
            this.subHeaderKeys[i] = reader.readUnsignedShort() / 8;
            subHeaderCount = Math.max(subHeaderCount, this.subHeaderKeys[i] + 1);
        }
        this.firstCodes = new int[subHeaderCount];
        this.entryCounts = new int[subHeaderCount];
        this.deltas = new int[subHeaderCount];
        this.rangeOffsets = new int[subHeaderCount];
        for (int i = 0; i < subHeaderCount; i++) {
            this.firstCodes[i] = reader.readUnsignedShort();
            this.entryCounts[i] = reader.readUnsignedShort();
            this.deltas[i] = reader.readShort();
            this.rangeOffsets[i] = reader.readUnsignedShort();
        }
        // the glyph array fills the rest of the subtable after the 6 header bytes, the keys and subheaders
        this.glyphIds = new int[Math.max(0, (length - 6 - 512 - subHeaderCount * 8) / 2)];
        for (int i = 0; i < this.glyphIds.length; i++) {
            this.glyphIds[i] = reader.readUnsignedShort();
        }
        super.setHandler(reader);
    }

    @Override
    public int indexOfChar(char c) {
        int subHeader;
        int low;
        if (c < 256) {
            // a one-byte code is read through the first subheader, unless it leads a two-byte code
            if (this.subHeaderKeys[c] != 0) {
                return 0;
            }
            subHeader = 0;
            low = c;
        } else {
            subHeader = this.subHeaderKeys[c >> 8];
            if (subHeader == 0) {
                return 0;
            }
            low = c & 0xFF;
        }
        if (low < this.firstCodes[subHeader] || low >= this.firstCodes[subHeader] + this.entryCounts[subHeader]) {
            return 0;
        }
        // the range offset counts from its own field to the glyph array's entry
        int fieldToArray = (this.firstCodes.length - subHeader) * 8 - 6;
        int index = (this.rangeOffsets[subHeader] - fieldToArray) / 2 + low - this.firstCodes[subHeader];
        int glyph = index >= 0 && index < this.glyphIds.length ? this.glyphIds[index] : 0;
        return glyph == 0 ? 0 : (glyph + this.deltas[subHeader]) & 0xFFFF;
    }
}
