package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.HexFormat;
import org.junit.Test;

/**
 * The JBIG2 decoder as a PDF JBIG2Decode stream reaches it (embedded organisation, ITU-T T.88
 * 7.2 and annex D.3): segment headers in their short and long forms, the page information
 * segment, immediate generic regions coded with MMR (T.6) or arithmetically (each template) put
 * onto the page, a text region drawn with the symbols of the global dictionary (JBIG2Globals), a
 * halftone region drawn with the patterns of a dictionary before it, and the same segments after
 * the header of a JBIG2 file (annex D.4). Arithmetic data is coded by an MQ coder written after
 * annex E, which gives annex H.2's test sequence.
 */
public class OwnerTest {

    private static final HexFormat HEX = HexFormat.of();

    // segment 0: page information (type 48) of page 1, 19 bytes: 8 x 3 pixels, default pixel 0
    private static final String PAGE = "00000000" + "30" + "00" + "01" + "00000013"
            + "00000008" + "00000003" + "00000000" + "00000000" + "00" + "0000";

    // segment 1: immediate lossless generic region (type 39), 22 bytes: region 8 x 3 at 0,0
    // (OR), MMR; rows: H(white 2, black 2) V0 | P V0 | H(white 2, black 2) V0
    private static final String REGION = "00000001" + "27" + "00" + "01" + "00000016"
            + "00000008" + "00000003" + "00000000" + "00000000" + "00" + "01" + "2FC65F80";

    // a pattern dictionary (type 16, 6.7): four 2 x 2 patterns, white, left column, right
    // column, black, their collective bitmap coded (template 0, first adaptive pixel at -2, 0)
    private static final String DICTIONARY = "00000001" + "10" + "00" + "01" + "0000000C"
            + "00" + "02" + "02" + "00000003" + "3C59BFFFAC";

    // a halftone region (type 22, 6.6) referring to it: 8 x 4, a grid of 3 x 2 cells at 0, 0 with
    // the vector (2, 1) (HRX 0x200, HRY 0x100), the grey values 1 0 2 / 3 2 1 coded in two
    // Gray-coded bit-planes (C.5); a cell (m, n) is drawn at x = m + 2n, y = 2m - n (6.6.5.2)
    private static final String HALFTONE = "00000002" + "16" + "20" + "01" + "01" + "0000002A"
            + "00000008" + "00000004" + "00000000" + "00000000" + "00" + "00"
            + "00000003" + "00000002" + "00000000" + "00000000" + "0200" + "0100" + "35BBFFAC";

    private static final String HALFTONE_PAGE = "00000000" + "30" + "00" + "01" + "00000013"
            + "00000008" + "00000004" + "00000000" + "00000000" + "00" + "0000";

    // rows 10000100, 10001100, 01101000, 01100000; the right column at (4, -2) falls outside
    private static final String HALFTONE_PIXELS = "7B73979F";

    private static InstructionRecord record(Owner owner, int index) {
        return ((Command2) owner.getInstructions().get(index)).instruction;
    }

    @Test
    public void decodesAnMmrGenericRegionOntoItsPage() {
        Owner owner = new Owner();
        owner.parse(HEX.parseHex(PAGE + REGION));
        // pixels 2 and 3 of the first and last rows are black; PDF takes the bits inverted (0 = black)
        assertArrayEquals(HEX.parseHex("CFFFCF"), owner.getPrimaryValue(0).toBytes(true));
        assertEquals(2, owner.getInstructions().size());
        assertEquals(39, record(owner, 1).getSegmentType());
        assertEquals(22, record(owner, 1).getTrailerValue());
    }

    @Test
    public void decodesArithmeticGenericRegionsOfEachTemplate() {
        // page 24 x 6; rows: white (typical of a first row), 0xF0 twice (the second typical),
        // 0x55, 0x33, black; coded (7.4.6, 6.2.5) with typical prediction and the nominal
        // adaptive pixels
        String page = "00000000" + "30" + "00" + "01" + "00000013"
                + "00000018" + "00000006" + "00000000" + "00000000" + "00" + "0000";
        String[] adaptive = {"03FFFDFF02FEFEFE", "03FF", "02FF", "02FF"};
        String[] coded = {"C8B25B0F06C2DCD9B5AFFFAC", "C6973B7E3D06E73A6F8DFFAC",
            "C7CF6D2D78570A6F43AA7FFFAC", "C8B25B0F36CD774383FFAC"};
        for (int template = 0; template < 4; template++) {
            String data = "00000018" + "00000006" + "00000000" + "00000000" + "00"
                    + String.format("%02X", 8 | template << 1) + adaptive[template] + coded[template];
            Owner owner = new Owner();
            owner.parse(HEX.parseHex(page + "00000001" + "26" + "00" + "01"
                    + String.format("%08X", data.length() / 2) + data));
            assertArrayEquals("template " + template, HEX.parseHex("FFFFFF0F0F0F0F0F0FAAAAAACCCCCC000000"),
                    owner.getPrimaryValue(0).toBytes(true));
        }
    }

    @Test
    public void drawsTheSymbolsOfTheGlobalDictionaryAsATextRegionPlacesThem() {
        // JBIG2Globals: a symbol dictionary (type 0, 6.5), arithmetic, template 0, two symbols
        // exported: one height class of 3 (IADH 3), a plus 3 wide (IADW 3), a bar 2 wide (IADW -1)
        String globals = "00000001" + "00" + "00" + "00" + "00000019" + "0000" + "03FFFDFF02FEFEFE"
                + "00000002" + "00000002" + "66E4787715FFAC";
        // the page's text region (type 6, 6.4), 10 x 6, top-left reference corner, three instances:
        // strip at T 0, the plus at S 0 and the bar at S 4; strip at T 3, the plus at S 6
        String text = "00000003" + "06" + "20" + "01" + "01" + "0000001E"
                + "0000000A" + "00000006" + "00000000" + "00000000" + "00" + "0010" + "00000003"
                + "A96A2D2EEFFFAC";
        String page = "00000002" + "30" + "00" + "01" + "00000013"
                + "0000000A" + "00000006" + "00000000" + "00000000" + "00" + "0000";
        Owner owner = new Owner();
        owner.setSourceBytes(HEX.parseHex(globals));
        owner.parse(HEX.parseHex(page + text));
        // rows 0100110000, 1110110000, 0100110000, 0000000100, 0000001110, 0000000100
        assertArrayEquals(HEX.parseHex("B3FF13FFB3FFFEFFFC7FFEFF"), owner.getPrimaryValue(0).toBytes(true));
    }

    @Test
    public void drawsAHalftoneRegionWithThePatternsOfItsDictionary() {
        Owner owner = new Owner();
        owner.parse(HEX.parseHex(HALFTONE_PAGE + DICTIONARY + HALFTONE));
        assertArrayEquals(HEX.parseHex(HALFTONE_PIXELS), owner.getPrimaryValue(0).toBytes(true));
    }

    @Test
    public void drawsAHalftoneRegionWithAnMmrCodedPatternDictionary() {
        // the dictionary's flags 1 (HDMMR, 7.4.4.1.1): two 2 x 2 patterns, the left column and
        // black, their collective bitmap (rows 1011, 1011) coded with T.6 as the JDK's TIFF writer
        // gives it; the halftone region (flags 1, HMMR) 8 x 4, a grid of 4 x 2 cells with the
        // vector (2, 0), its one bit-plane 1001 / 0110 coded the same way
        String dictionary = "00000001" + "10" + "00" + "01" + "0000000E"
                + "01" + "02" + "02" + "00000001" + "26A82F80080080";
        String halftone = "00000002" + "16" + "20" + "01" + "01" + "0000002D"
                + "00000008" + "00000004" + "00000000" + "00000000" + "00" + "01"
                + "00000004" + "00000002" + "00000000" + "00000000" + "0200" + "0000" + "26A95A80080080";
        Owner owner = new Owner();
        owner.parse(HEX.parseHex(HALFTONE_PAGE + dictionary + halftone));
        // rows 11101011 twice, 10111110 twice, as jbig2dec decodes the same segments
        assertArrayEquals(HEX.parseHex("14144141"), owner.getPrimaryValue(0).toBytes(true));
    }

    @Test
    public void readsAJbig2FileAfterItsHeader() {
        // annex D.4: the ID string, flags 1 (sequential, the page count known), the page count
        Owner owner = new Owner();
        owner.parse(HEX.parseHex("974A42320D0A1A0A" + "01" + "00000001" + PAGE + REGION));
        assertArrayEquals(HEX.parseHex("CFFFCF"), owner.getPrimaryValue(0).toBytes(true));
        assertEquals(1, owner.getState());

        // flags 0: random access (D.2), every segment header first (11 bytes, the halftone's 12),
        // an end of page (type 49) and the end-of-file segment's (type 51) last, both without
        // data, then the data parts in the same order
        String endOfPage = "00000003" + "31" + "00" + "01" + "00000000";
        String endOfFile = "00000004" + "33" + "00" + "00" + "00000000";
        owner = new Owner();
        owner.parse(HEX.parseHex("974A42320D0A1A0A" + "00" + "00000001" + HALFTONE_PAGE.substring(0, 22)
                + DICTIONARY.substring(0, 22) + HALFTONE.substring(0, 24) + endOfPage + endOfFile
                + HALFTONE_PAGE.substring(22) + DICTIONARY.substring(22) + HALFTONE.substring(24)));
        assertArrayEquals(HEX.parseHex(HALFTONE_PIXELS), owner.getPrimaryValue(0).toBytes(true));
    }

    @Test
    public void readsTheLongFormsOfASegmentHeader() {
        // segment 300, end of stripe (type 50) with a four-byte page association (flag bit 6);
        // two referred-to segments in the long count form (top three bits 7, then one byte of
        // retention flags), each number two bytes wide as the segment number is over 256
        String stripeEnd = "0000012C" + "72" + "E0000002" + "00" + "0000" + "0001" + "00000001"
                + "00000004" + "00000002";
        Owner owner = new Owner();
        owner.parse(HEX.parseHex(PAGE + stripeEnd));
        InstructionRecord header = record(owner, 1);
        assertEquals(300, header.getSegmentNumber());
        assertEquals(50, header.getSegmentType());
        assertEquals(2, header.getReferredSegmentCount());
        assertArrayEquals(new int[] {0, 1}, header.getReferredSegments());
        assertEquals(1, header.getPageAssociation());
        assertEquals(4, header.getTrailerValue());
    }
}
