/*
 * Loads the DroidSans font from the test classpath through FontReader2 and copies some or all of
 * its tables into an EntryTableWriter, in the order the reader lists them. One test walks each
 * 16-byte table record of the built file. It checks tag order, four-byte alignment, each table's
 * bytes against the reader's copy and each checksum against the source's record. The JDK then
 * loads both fonts, and their glyph counts and outlines are compared. The other test builds files
 * from the first one, two and more tables and checks the offset table's three binary-search fields
 * for each count.
 */
package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.spire.ms.System.Collections.DictionaryEntry;
import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Area;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * The writer of a TrueType font file from its tables, as a font is rebuilt for embedding: the
 * offset table and table records of the OpenType specification ("Organization of an OpenType
 * Font"), each table at a four-byte boundary; the source font (the test classpath's DroidSans)
 * and the JDK's reading of the written file are the oracles.
 */
public class EntryTableWriterTest {

    /**
     * Returns the loaded reader and, through the one-slot array, the raw font bytes, which the
     * first test needs as its second oracle.
     */
    private static FontReader2 source(byte[][] file) throws Exception {
        try (InputStream in = EntryTableWriterTest.class.getClassLoader().getResourceAsStream("fonts/DroidSans.ttf")) {
            file[0] = in.readAllBytes();
        }
        FontReader2 reader = new FontReader2(new ByteArrayStream(file[0]));
        reader.requireLoaded();
        return reader;
    }

    private static List<String> tags(FontReader2 reader) {
        List<String> tags = new ArrayList<String>();
        for (Object entry : reader.getEntries()) {
            tags.add((String) ((DictionaryEntry) entry).getKey());
        }
        return tags;
    }

    /**
     * The source header's version is passed on, so the written file should open with the same four
     * bytes as the source; the first assertion checks exactly that.
     */
    private static byte[] write(FontReader2 reader, List<String> tags) {
        EntryTableWriter writer = new EntryTableWriter(reader.getHeader().version);
        for (String tag : tags) {
            writer.put(tag, reader.readEntry(tag));
        }
        return writer.build();
    }

    @Test
    public void writesEachTableAtItsRecordAndTheJdkReadsTheFontAsTheSource() throws Exception {
        byte[][] file = new byte[1][];
        FontReader2 reader = source(file);
        List<String> tags = tags(reader);
        byte[] written = write(reader, tags);
        ByteBuffer out = ByteBuffer.wrap(written);
        ByteBuffer in = ByteBuffer.wrap(file[0]);
        assertEquals(in.getInt(0), out.getInt(0));
        assertEquals(tags.size(), out.getShort(4));
        String previous = "";
        for (int i = 0; i < tags.size(); i++) {
            // Records follow the 12-byte offset table at 16 bytes each (tag, checksum, offset,
            // length); for example, the third record (i = 2) starts at 12 + 32 = 44.
            int record = 12 + 16 * i;
            String tag = new String(written, record, 4, "ISO-8859-1");
            assertTrue("records in ascending tag order", tag.compareTo(previous) > 0);
            previous = tag;
            int offset = out.getInt(record + 8);
            int length = out.getInt(record + 12);
            assertEquals(0, offset % 4);
            assertArrayEquals(reader.readEntry(tag), Arrays.copyOfRange(written, offset, offset + length));
            if (!tag.equals("head")) { // the source's head checksum leaves out its checkSumAdjustment
                // The source record is found by the tag's place in the reader's list, not by i,
                // because the written records are sorted by tag.
                assertEquals(tag, in.getInt(12 + 16 * tags.indexOf(tag) + 4), out.getInt(record + 4));
            }
        }
        FontRenderContext frc = new FontRenderContext(null, false, false);
        Font original = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(file[0])).deriveFont(100f);
        Font rebuilt = Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(written)).deriveFont(100f);
        assertEquals(original.getNumGlyphs(), rebuilt.getNumGlyphs());
        // Area equality compares the filled regions, so the rebuilt font must give the same glyph
        // shapes, not just the same glyph count.
        assertTrue(new Area(original.createGlyphVector(frc, "Font 42").getOutline())
                .equals(new Area(rebuilt.createGlyphVector(frc, "Font 42").getOutline())));
    }

    @Test
    public void theOffsetTableGivesTheBinarySearchFieldsOfItsTableCount() throws Exception {
        FontReader2 reader = source(new byte[1][]);
        List<String> tags = tags(reader);
        // Prefixes of the tag list give every table count from 1 up; for 5 tables power is 4, so
        // searchRange is 64, entrySelector 2 and rangeShift 80 - 64 = 16.
        for (int count = 1; count <= tags.size(); count++) {
            ByteBuffer out = ByteBuffer.wrap(write(reader, tags.subList(0, count)));
            // the largest power of two not above the count, times 16; its log2; the rest times 16
            int power = Integer.highestOneBit(count);
            assertEquals("searchRange of " + count, power * 16, out.getShort(6));
            assertEquals("entrySelector of " + count, Integer.numberOfTrailingZeros(power), out.getShort(8));
            assertEquals("rangeShift of " + count, count * 16 - power * 16, out.getShort(10));
        }
    }
}
