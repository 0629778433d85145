package com.spire.pdf.packages;

import static com.spire.pdf.packages.CodePageEncodingTest.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * An embedded bitmap location table (OpenType 'EBLC') whose glyphs an index subtable of format 4
 * lists as glyph id / offset pairs, numGlyphs + 1 of them, read with its bitmap data ('EBDT') as
 * the font's table loader reads them.
 */
public class XrefEntryReaderTest {

    private static final byte[] EBLC = bytes(
            0, 2, 0, 0, 0, 0, 0, 1,                      // version 2.0, one bitmap size
            0, 0, 0, 56, 0, 0, 0, 32, 0, 0, 0, 1, 0, 0, 0, 0, // subtable array at 56, one subtable
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,          // horizontal line metrics
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,          // vertical line metrics
            0, 10, 0, 12, 8, 8, 1, 1,                    // glyphs 10 to 12, 8 ppem, bit depth 1
            0, 10, 0, 12, 0, 0, 0, 8,                    // subtable for 10..12, 8 past the array
            0, 4, 0, 1, 0, 0, 0, 4,                      // index format 4, image format 1, data at 4
            0, 0, 0, 2,                                  // two glyphs
            0, 10, 0, 0, 0, 12, 0, 7, 0, 0, 0, 15);      // pairs (10, 0), (12, 7), end at 15

    private static final byte[] EBDT = bytes(
            0, 2, 0, 0,                                  // version 2.0
            2, 8, 0, 2, 8, 0xAA, 0x55,                   // glyph 10: small metrics, two rows
            3, 8, 0, 3, 8, 0x81, 0x42, 0x24);            // glyph 12: small metrics, three rows

    @Test
    public void format4GlyphsAreFoundByTheirIdsWithTheirMetricsAndImages() {
        OpenTypeTableReader bitmapData = new OpenTypeTableReader(null, new TableWriter3(EBDT));
        ReaderSource location = new ReaderSource(null, new TableWriter3(EBLC), bitmapData);
        ElementList4 table = (ElementList4) location.getTableLoader();
        SubtableRange range = (SubtableRange) ((ItemList3) table.items.get(0)).items.get(0);
        Type4Container glyphs = (Type4Container) range.getRecord();

        assertEquals(2, glyphs.getEntryCount());
        Type1Record first = (Type1Record) glyphs.findEntry(10);
        assertEquals(2, first.getHeader().id);
        assertArrayEquals(bytes(0xAA, 0x55), first.getBytes());
        Type1Record second = (Type1Record) glyphs.findEntry(12);
        assertEquals(3, second.getHeader().id);
        assertEquals(3, second.getHeader().reserved);
        assertArrayEquals(bytes(0x81, 0x42, 0x24), second.getBytes());
    }
}
