package com.spire.pdf.packages;

import java.io.IOException;

/**
 * The enhanced metafile record EMR_SETPALETTEENTRIES (50): the index of a logical palette in the
 * object table, the first entry to set and the new entries (red, green, blue and flags, a byte
 * each). Playing it changes no drawing, as the player keeps no palettes.
 */
public final class SlotRecord extends ByteStreamBase {
    public int paletteIndex;
    public int start;
    public int[] entries = new int[0];

    @Override
    public int available() {
        return 50;
    }

    @Override
    public int readFrom(byte[] buffer, int index) {
        ByteCodec2.writeInt(buffer, index, paletteIndex);
        ByteCodec2.writeInt(buffer, index + 4, start);
        ByteCodec2.writeInt(buffer, index + 8, entries.length);
        index += 12;
        for (int entry : entries) {
            ByteCodec2.writeInt(buffer, index, entry);
            index += 4;
        }
        return index;
    }

    @Override
    public void write(byte[] buffer, int index, int length) throws PdfException9, IOException {
        paletteIndex = ByteCodec2.readInt(buffer, index);
        start = ByteCodec2.readInt(buffer, index + 4);
        int count = ByteCodec2.readInt(buffer, index + 8);
        entries = new int[count];
        for (int i = 0; i < count; i++) {
            entries[i] = ByteCodec2.readInt(buffer, index + 12 + 4 * i);
        }
    }

    @Override
    public void resetPositions(int[] map) {
        paletteIndex = lookup(map, paletteIndex);
    }

    @Override
    public int getBodySize() {
        return 12 + 4 * entries.length;
    }
}
