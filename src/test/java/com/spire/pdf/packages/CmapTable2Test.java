package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * The TrueType 'cmap' format 12 subtable (segmented coverage, OpenType cmap 5.1.9) of a font whose
 * codes reach beyond the Basic Multilingual Plane: the cmap picks the Windows UCS-4 subtable over
 * the format 4 one, reads its groups of consecutive codes, writes it back, and refuses groups that
 * are out of order or overlap.
 */
public class CmapTable2Test {

    private static void u16(ByteArrayOutputStream out, int... values) {
        for (int v : values) {
            out.write(v >> 8);
            out.write(v);
        }
    }

    private static void u32(ByteArrayOutputStream out, int... values) {
        for (int v : values) {
            u16(out, v >>> 16, v & 0xFFFF);
        }
    }

    /** A cmap with a (3,1) format 4 subtable that maps nothing and a (3,10) format 12 one. */
    private static CmapInput cmap(int... groups) {
        ByteArrayOutputStream t = new ByteArrayOutputStream();
        u16(t, 0, 2, 3, 1, 0, 20, 3, 10, 0, 44);
        u16(t, 4, 24, 0, 2, 2, 0, 0, 0xFFFF, 0, 0xFFFF, 1, 0);   // format 4: the closing segment only
        u16(t, 12, 0);
        u32(t, 16 + groups.length * 4, 0, groups.length / 3);
        u32(t, groups);
        return new CmapInput(new ByteArrayStream(t.toByteArray()));
    }

    private static void assertMapping(CmapSubtable table) {
        CmapRangeMap map = table.charMap;
        assertEquals(1, map.get('A'));
        assertEquals(3, map.get('C'));
        assertEquals(10, map.get(0x1F600));
        assertEquals(11, map.get(0x1F601));
        assertEquals(null, map.get('D'));
    }

    @Test
    public void ucs4SubtableIsReadGroupByGroupAndWrittenBack() {
        CmapSubtable table = CmapSubtable.parse(cmap('A', 'C', 1, 0x1F600, 0x1F601, 10));
        assertTrue(table instanceof CmapFormat4);
        assertMapping(table);

        byte[] written = table.toBytes();
        // version 0, two records: (3,1) format 4 at 20, (3,10) format 12 after it
        assertEquals(0, written[1]);
        assertEquals(2, written[3]);
        assertEquals(10, written[15]);
        int at = ((written[16] & 0xFF) << 8 | (written[17] & 0xFF)) << 16 | (written[18] & 0xFF) << 8 | (written[19] & 0xFF);
        ByteArrayStream in = new ByteArrayStream(written);
        in.setPosition(at);
        CmapInput sub = new CmapInput(in);
        assertEquals(12, sub.readUShort());
        assertEquals(0, sub.readUShort());
        int length = sub.readInt();
        sub.readInt();                                     // language
        int groups = sub.readInt();
        assertEquals(16 + 12 * groups, length);
        assertEquals(written.length, at + length);
        assertEquals('A', sub.readInt());                  // groups in code order, the first one 'A' to glyph 1
        assertEquals('A', sub.readInt());
        assertEquals(1, sub.readInt());

        assertMapping(CmapSubtable.parse(new CmapInput(new ByteArrayStream(written))));
    }

    @Test
    public void groupsOutOfOrderOrOverlappingAreRefused() {
        int[][] bad = {
                {'C', 'A', 1},                            // start after end
                {'A', 'C', 1, 'B', 'D', 5},               // overlaps the group before
                {'X', 'Z', 1, 'A', 'C', 5},               // not in increasing code order
                {'A', 0x110000, 1}};                      // beyond Unicode
        for (int[] groups : bad) {
            try {
                CmapSubtable.parse(cmap(groups));
                fail("groups read: " + java.util.Arrays.toString(groups));
            } catch (IllegalStateException expected) {
            }
        }
    }
}
