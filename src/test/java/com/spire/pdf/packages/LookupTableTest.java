package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import java.util.Iterator;
import org.junit.Test;

/**
 * The embedded-bitmap location table's index subtables (OpenType EBLC): a glyph's place in its
 * subtable counts from the subtable's first glyph, so sbitOffsets[glyph - firstGlyph] (format 3)
 * and imageSize * (glyph - firstGlyph) (format 2), as the specification gives them.
 */
public class LookupTableTest {

    // an index subtable array of two records, then a format 3 subtable for glyphs 5..6
    // (offsets 0, 10, 25) and a format 2 subtable for glyphs 9..10 (12 bytes an image)
    private static final byte[] TABLE = {
        0, 5, 0, 6, 0, 0, 0, 16,
        0, 9, 0, 10, 0, 0, 0, 32,
        0, 3, 0, 1, 0, 0, 1, 0, 0, 0, 0, 10, 0, 25, 0, 0,
        0, 2, 0, 1, 0, 0, 2, 0, 0, 0, 0, 12, 0, 0, 0, 0, 0, 0, 0, 0,
    };

    private static LookupTable<? extends LookupEntry> subtable(int index) {
        return LookupTable.createFromTable(ByteBuffer3.wrap(TABLE), 0, index);
    }

    private static int count(LookupTable<?> table) {
        int n = 0;
        for (Iterator<Element2> it = table.entries(); it.hasNext(); it.next()) {
            n++;
        }
        return n;
    }

    @Test
    public void offsetArrayIsIndexedFromTheFirstGlyph() {
        LookupTable<? extends LookupEntry> table = subtable(0);
        assertEquals(0, table.getDelta(5));
        assertEquals(10, table.getDelta(6));
        assertEquals(10, table.getValue(5));
        assertEquals(15, table.getValue(6));
        assertEquals(2, count(table));
    }

    @Test
    public void constantSizeImagesStartAtTheFirstGlyph() {
        LookupTable<? extends LookupEntry> table = subtable(1);
        assertEquals(0, table.getDelta(9));
        assertEquals(12, table.getDelta(10));
        assertEquals(2, count(table));
    }
}
