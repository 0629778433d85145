package com.spire.pdf.packages;

import java.util.Hashtable;

/**
 * The kerning pairs of a TrueType font, read from its "kern" table: for each pair of glyphs, the
 * change of the advance between them in font units. A font without the table has no pairs.
 */
public class KernTable {
    private final Hashtable<KerningKey, Integer> kerningPairs = new Hashtable<KerningKey, Integer>();

    /** Reads the horizontal format-0 subtables of a "kern" table (version 0) at the stream's position. */
    public static KernTable parse(CmapInput stream) {
        KernTable table = new KernTable();
        InputSource source = stream.getSource();
        long tableStart = source.getPosition();
        int version = stream.readUInt16();
        if (version != 0) {
            return table;
        }
        int subtableCount = stream.readUInt16();
        long subtableStart = tableStart + 4;
        for (int i = 0; i < subtableCount; i++) {
            source.setPosition(subtableStart);
            stream.readUInt16();
            int length = stream.readUInt16();
            int coverage = stream.readUInt16();
            boolean horizontal = (coverage & 1) != 0;
            boolean minimum = (coverage & 2) != 0;
            boolean crossStream = (coverage & 4) != 0;
            if ((coverage >> 8) == 0 && horizontal && !minimum && !crossStream) {
                int pairCount = stream.readUInt16();
                stream.readUInt16();
                stream.readUInt16();
                stream.readUInt16();
                for (int p = 0; p < pairCount; p++) {
                    int left = stream.readUInt16();
                    int right = stream.readUInt16();
                    int value = stream.readShort();
                    table.kerningPairs.put(new KerningKey(left, right), Integer.valueOf(value));
                }
            }
            subtableStart += length;
        }
        return table;
    }

    /** The pairs: kerning keys of glyph indexes to their adjustment. */
    public Hashtable getKerningPairs() {
        return kerningPairs;
    }
}
