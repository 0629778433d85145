package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import org.junit.Test;

/**
 * The TrueType 'cmap' table as a font's character codes are looked up through it: the table
 * picks the Windows Unicode subtable and reads format 4 (segment mapping to delta values) as the
 * OpenType specification lays it out, and writes it back in the same format.
 */
public class CmapSubtableTest {

    private static void u16(ByteArrayOutputStream out, int... values) {
        for (int v : values) {
            out.write(v >> 8);
            out.write(v);
        }
    }

    /** 'A'-'C' to glyphs 1-3 by delta; 'a'-'b' through the glyph array (7, and 0 = missing). */
    private static byte[] format4() {
        ByteArrayOutputStream t = new ByteArrayOutputStream();
        u16(t, 4, 16 + 3 * 8 + 4, 0, 6, 4, 1, 2);   // format, length, language, segCountX2, search fields
        u16(t, 0x43, 0x62, 0xFFFF, 0);             // endCode[], reservedPad
        u16(t, 0x41, 0x61, 0xFFFF);                // startCode[]
        u16(t, -0x40 & 0xFFFF, 0, 1);              // idDelta[]
        u16(t, 0, 4, 0);                           // idRangeOffset[]: segment 1 points at glyphIdArray[0]
        u16(t, 7, 0);                              // glyphIdArray[]
        return t.toByteArray();
    }

    /** A cmap at offset 6 of the stream; its records' offsets count from the table's start. */
    private static CmapInput cmap(int version, boolean withWindows) {
        ByteArrayOutputStream t = new ByteArrayOutputStream();
        t.write(new byte[6], 0, 6);
        u16(t, version, withWindows ? 2 : 1);
        u16(t, 1, 0, 0, 20);                       // Macintosh Roman, format 0 at 20
        if (withWindows) {
            u16(t, 3, 1, 0, 22);                   // Windows Unicode BMP, format 4 at 22
        }
        while (t.size() < 6 + 20) {
            t.write(0);
        }
        u16(t, 0);                                 // the format 0 subtable's format field
        byte[] sub = format4();
        t.write(sub, 0, sub.length);
        ByteArrayStream stream = new ByteArrayStream(t.toByteArray());
        stream.setPosition(6);
        return new CmapInput(stream);
    }

    private static void assertMapping(CmapSubtable table) {
        CmapRangeMap map = table.charMap;
        assertEquals(1, map.get('A'));
        assertEquals(2, map.get('B'));
        assertEquals(3, map.get('C'));
        assertEquals(7, map.get('a'));
        assertTrue(table.hasGlyph('C'));
        assertFalse(table.hasGlyph('b'));         // glyph 0 is .notdef: not mapped
        assertFalse(table.hasGlyph('D'));
        assertFalse(table.hasGlyph(0x60));
    }

    @Test
    public void windowsUnicodeSubtableIsPickedAndReadAsFormat4() {
        CmapSubtable table = CmapSubtable.parse(cmap(0, true));
        assertMapping(table);
        assertEquals(1, table.getRecords().length);
        assertEquals(3, table.getRecords()[0].getWidth());   // platform
        assertEquals(1, table.getRecords()[0].getHeight());  // encoding
    }

    @Test
    public void writtenTableReadsBackToTheSameMapping() {
        byte[] written = CmapSubtable.parse(cmap(0, true)).toBytes();
        // version 0, one record (3, 1) at offset 12, then format 4 with three segments:
        // A-C, a, and the closing 0xFFFF; searchRange 4, entrySelector 1, rangeShift 2
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        u16(head, 0, 1, 3, 1, 0, 12, 4, 16 + 3 * 8, 0, 6, 4, 1, 2, 0x43, 0x61, 0xFFFF, 0, 0x41, 0x61, 0xFFFF);
        byte[] expected = head.toByteArray();
        for (int i = 0; i < expected.length; i++) {
            assertEquals("byte " + i, expected[i], written[i]);
        }
        assertEquals(12 + 16 + 3 * 8, written.length);
        assertMapping(CmapSubtable.parse(new CmapInput(new ByteArrayStream(written))));
    }

    @Test
    public void tablesWithoutAUsableSubtableAreRefused() {
        try {
            CmapSubtable.parse(cmap(1, true));
            fail("a cmap of version 1 was read");
        } catch (IllegalStateException expected) {
        }
        try {
            CmapSubtable.parse(cmap(0, false));
            fail("a cmap with only a Macintosh subtable was read");
        } catch (IllegalStateException expected) {
        }
    }
}
