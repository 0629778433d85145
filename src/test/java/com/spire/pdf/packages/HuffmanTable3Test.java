package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Test;

/** JPEG Huffman tables (ITU-T T.81 Annex C) as the JPEG reader takes them from a DHT segment. */
public class HuffmanTable3Test {

    /** The DHT segment, after its marker, of the luminance DC table of T.81 Table K.3. */
    private static final byte[] DC_LUMINANCE = {0x00, 0x1F, 0x00,
            0, 1, 5, 1, 1, 1, 1, 1, 1, 0, 0, 0, 0, 0, 0, 0,
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};

    private static HuffmanTable3[] read(byte[] segment) {
        return HuffmanTable3.readTables(new ByteStreamReader(new ExifSerializer(new ByteArrayStream(segment))));
    }

    @Test
    public void codesFollowTableK3() {
        HuffmanTable3[] tables = read(DC_LUMINANCE);
        assertEquals(1, tables.length);
        HuffmanTable3 table = tables[0];
        int[] lengths = {2, 3, 3, 3, 3, 3, 4, 5, 6, 7, 8, 9};
        int[] codes = {0b00, 0b010, 0b011, 0b100, 0b101, 0b110, 0b1110, 0b11110, 0b111110,
                0b1111110, 0b11111110, 0b111111110};
        for (int category = 0; category < codes.length; category++) {
            assertEquals("length of " + category, lengths[category], table.getCodeLengths()[category]);
            assertEquals("code of " + category, codes[category], table.getCodeValues()[category]);
        }
        // eight bits at a time: a byte starting 00 is category 0 in two bits, 11111110 is category 10
        assertEquals(2, table.getFastLookup()[0x3F]);
        assertEquals(0, table.getFastValues()[0x3F]);
        assertEquals(8, table.getFastLookup()[0xFE]);
        assertEquals(10, table.getFastValues()[0xFE]);
        assertEquals(0, table.getFastLookup()[0xFF]);
        // longer codes as the scan decoder walks them: the largest code of each length, -1 for
        // a length with no codes, and the offset from a code to its symbol
        assertEquals(-1, table.getValueOffsets()[1]);
        assertEquals(510, table.getValueOffsets()[9]);
        assertEquals(11, table.getSymbols()[510 + table.getMaxCodes()[9]]);
    }

    @Test
    public void writesTheSegmentItReads() {
        ByteArrayStream out = new ByteArrayStream();
        HuffmanTable3.writeTables(new ShortWritingStream(out), read(DC_LUMINANCE));
        byte[] written = out.toByteArray();
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xC4}, Arrays.copyOf(written, 2));
        assertArrayEquals(DC_LUMINANCE, Arrays.copyOfRange(written, 2, written.length));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesMoreCodesThanALengthHolds() {
        // three codes of one bit cannot exist
        read(new byte[]{0x00, 0x16, 0x10, 3, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 3});
    }
}
