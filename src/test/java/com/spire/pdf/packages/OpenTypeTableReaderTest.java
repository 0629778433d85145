package com.spire.pdf.packages;

import static com.spire.pdf.packages.CodePageEncodingTest.bytes;
import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/**
 * Embedded bitmaps (OpenType 'EBLC' and 'EBDT') whose index subtables give one image size for
 * all their glyphs (formats 2 and 5, image format 5): a glyph's image starts at the subtable's
 * imageDataOffset plus imageSize times its place in the subtable, as the specification gives it
 * and as ElementList4 writes the two tables back.
 */
public class OpenTypeTableReaderTest {

    private static final byte[] EBLC = bytes(
            0, 2, 0, 0, 0, 0, 0, 1,                      // version 2.0, one bitmap size
            0, 0, 0, 56, 0, 0, 0, 64, 0, 0, 0, 2, 0, 0, 0, 0, // subtable array at 56, two subtables
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,          // horizontal line metrics
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,          // vertical line metrics
            0, 10, 0, 22, 8, 8, 1, 1,                    // glyphs 10 to 22, 8 ppem, bit depth 1
            0, 10, 0, 11, 0, 0, 0, 16,                   // format 2 subtable for 10..11
            0, 20, 0, 22, 0, 0, 0, 36,                   // format 5 subtable for 20 and 22
            0, 2, 0, 5, 0, 0, 0, 4,                      // index format 2, image format 5, data at 4
            0, 0, 0, 2, 2, 8, 0, 2, 8, 0, 0, 2,          // 2 bytes an image, big metrics
            0, 5, 0, 5, 0, 0, 0, 8,                      // index format 5, image format 5, data at 8
            0, 0, 0, 3, 3, 8, 0, 3, 8, 0, 0, 3,          // 3 bytes an image, big metrics
            0, 0, 0, 2, 0, 20, 0, 22);                   // two glyphs: 20 and 22

    private static final byte[] EBDT = bytes(
            0, 2, 0, 0,                                  // version 2.0
            0xAA, 0x55, 0x0F, 0xF0,                      // glyphs 10 and 11
            0x81, 0x42, 0x24, 0x18, 0x3C, 0x7E);         // glyphs 20 and 22

    private static AbstractChecksumList subtable(int index) {
        OpenTypeTableReader bitmapData = new OpenTypeTableReader(null, new TableWriter3(EBDT));
        ReaderSource location = new ReaderSource(null, new TableWriter3(EBLC), bitmapData);
        ElementList4 table = (ElementList4) location.getTableLoader();
        return ((SubtableRange) ((ItemList3) table.items.get(0)).items.get(index)).getRecord();
    }

    @Test
    public void constantSizeImagesAreFoundFromTheImageDataOffset() {
        Type2Container byRange = (Type2Container) subtable(0);
        assertArrayEquals(bytes(0xAA, 0x55), ((Type5Record) byRange.getEntry(10, 10)).getBytes());
        assertArrayEquals(bytes(0x0F, 0xF0), ((Type5Record) byRange.getEntry(11, 10)).getBytes());

        PageTable byId = (PageTable) subtable(1);
        assertArrayEquals(bytes(0x81, 0x42, 0x24), ((Type5Record) byId.findEntry(20)).getBytes());
        assertArrayEquals(bytes(0x18, 0x3C, 0x7E), ((Type5Record) byId.findEntry(22)).getBytes());
    }
}
