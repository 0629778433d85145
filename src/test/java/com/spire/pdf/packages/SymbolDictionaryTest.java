package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.HexFormat;
import org.junit.Test;

/**
 * JBIG2 symbol dictionaries coded with the standard Huffman tables (ITU-T T.88 6.5, 7.4.2):
 * a height class's symbols stored as one uncompressed collective bitmap (BMSIZE 0, rows padded
 * to whole bytes, 6.5.9) and cut into the symbols by their widths, and the export runs that
 * pick the dictionary's symbols from those of the dictionaries it refers to and its own.
 */
public class SymbolDictionaryTest {

    // segment 0: symbol dictionary (type 0) of page 1, 22 bytes: flags SDHUFF, 2 exported, 2 new;
    // HCDH 3 (B.4 110), DW 5 and 3 (B.2 1110+010, 1110+000), OOB (111111), BMSIZE 0 (B.1 0+0000);
    // the 13 x 3 collective bitmap, two bytes a row; exports: run 0 off, run 2 on (B.1)
    private static final String FIRST = "00000000" + "00" + "00" + "01" + "00000016"
            + "0001" + "00000002" + "00000002" + "DCB87E00" + "AE18" + "7408" + "FFF8" + "0080";

    private static String rows(Bitmap2 symbol) {
        StringBuilder rows = new StringBuilder();
        for (int y = 0; y < symbol.getRowCount(); y++) {
            for (int x = 0; x < symbol.getColumnCount(); x++) {
                rows.append(symbol.getValue(y, x));
            }
            rows.append(y + 1 < symbol.getRowCount() ? "/" : "");
        }
        return rows.toString();
    }

    private static Bitmap2[] symbols(Owner owner, int segment) {
        return ((SymbolDictionary) owner.getInstructions().get(segment)).getSymbols();
    }

    private static Owner parse(String stream) {
        Owner owner = new Owner();
        owner.parse(HexFormat.of().parseHex(stream));
        return owner;
    }

    @Test
    public void anUncompressedCollectiveBitmapIsCutIntoItsSymbols() {
        Bitmap2[] symbols = symbols(parse(FIRST), 0);
        assertEquals(2, symbols.length);
        assertEquals("10101/01110/11111", rows(symbols[0]));
        // the second symbol ends in the five pixels that lead the row's last byte
        assertEquals("11000011/10000001/11111111", rows(symbols[1]));
    }

    @Test
    public void theExportRunsPickFromTheReferredAndTheNewSymbols() {
        // segment 1 refers to segment 0 (one referred-to segment, its number one byte); 2 exported,
        // 1 new: HCDH 2 (10), DW 3, OOB, BMSIZE 0; 3 x 2 bitmap; exports: run 1 off, run 2 on
        String second = "00000001" + "00" + "20" + "00" + "01" + "00000011"
                + "0001" + "00000002" + "00000001" + "B87E00" + "A0" + "60" + "0880";
        Owner owner = parse(FIRST + second);
        Bitmap2[] symbols = symbols(owner, 1);
        assertEquals(2, symbols.length);
        assertSame(symbols(owner, 0)[1], symbols[0]);
        assertEquals("101/011", rows(symbols[1]));
    }
}
