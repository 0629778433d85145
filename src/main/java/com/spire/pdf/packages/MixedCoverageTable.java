package com.spire.pdf.packages;

/**
 * The cmap subtable of format 8, mixed 16-bit and 32-bit coverage: a bit for each 16-bit value
 * that starts a 32-bit code, then groups of codes as in format 12.
 */
public class MixedCoverageTable extends GroupMappingTable {
    private static final int IS32_LENGTH = 8192;

    public MixedCoverageTable(int platformId, int encodingId) {
        super(platformId, encodingId);
    }

    @Override
    public void setHandler(ByteReader reader) {
        reader.readUInt32(); // length
        reader.readUInt32(); // language
        for (int i = 0; i < IS32_LENGTH; i++) {
            reader.readByte();
        }
        readGroups(reader);
    }
}
