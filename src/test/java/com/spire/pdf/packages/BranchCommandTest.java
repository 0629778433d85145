package com.spire.pdf.packages;

import static org.junit.Assert.assertArrayEquals;

import java.util.HexFormat;
import org.junit.Test;

/**
 * The JBIG2 text region segment (ITU-T T.88, 7.4.3 and 6.4) coded with Huffman tables, as a PDF
 * JBIG2Decode stream reaches it through Owner: the standard tables its Huffman flags select, the
 * symbol ID code table it carries, the strips and symbol instances it places.
 */
public class BranchCommandTest {

    private static final HexFormat HEX = HexFormat.of();

    @Test
    public void drawsAHuffmanCodedTextRegionWithTheStandardTables() {
        // JBIG2Globals: a symbol dictionary (type 0), two symbols: a plus 3 wide, a bar 2 wide, 3 high
        String globals = "00000001" + "00" + "00" + "00" + "00000019" + "0000" + "03FFFDFF02FEFEFE"
                + "00000002" + "00000002" + "66E4787715FFAC";
        String page = "00000002" + "30" + "00" + "01" + "00000013"
                + "0000000A" + "00000006" + "00000000" + "00000000" + "00" + "0000";
        // text region (type 6), 10 x 6: flags SBHUFF, top-left reference corner; Huffman flags 0
        // (B.6, B.8, B.11, B.14 for the refinement fields a region without refinement must give,
        // B.1); three instances; symbol ID table: RUNCODE1 alone, 1 bit long, gives both symbols
        // a code of length 1 (7.4.3.1.7). Data: STRIPT -1 (B.11 "0"); strip DT 1 "0", FS 0
        // "00 0000000", ID 0 "0", DS 2 "11010" (S 2 + 2 after the plus), ID 1 "1", OOB "01";
        // strip DT 3 "10 1", FS 6 "00 0000110", ID 0 "0", OOB "01"
        String text = "00000003" + "06" + "20" + "01" + "01" + "00000030"
                + "0000000A" + "00000006" + "00000000" + "00000000" + "00" + "0011" + "0000" + "00000003"
                + "01" + "00".repeat(17) + "000D5A0620";
        Owner owner = new Owner();
        owner.setSourceBytes(HEX.parseHex(globals));
        owner.parse(HEX.parseHex(page + text));
        // rows 0100110000, 1110110000, 0100110000, 0000000100, 0000001110, 0000000100 (PDF: 0 = black)
        assertArrayEquals(HEX.parseHex("B3FF13FFB3FFFEFFFC7FFEFF"), owner.getPrimaryValue(0).toBytes(true));
    }
}
