package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The column letters that spreadsheet cell references (such as "AB12") take, as the Excel
 * writer names its cells and merged ranges: A to Z, then AA, AB ... up to XFD, the 16384th.
 */
public class TableConstantsTest {

    @Test
    public void columnIndexesGiveSpreadsheetLetters() {
        int[] indexes = {0, 25, 26, 27, 51, 52, 701, 702, 16383};
        String[] letters = {"A", "Z", "AA", "AB", "AZ", "BA", "ZZ", "AAA", "XFD"};
        for (int i = 0; i < indexes.length; i++) {
            assertEquals(letters[i], TableConstants.indexToLetters(indexes[i]));
        }
        for (int outside : new int[] {-1, 16384}) {
            try {
                TableConstants.indexToLetters(outside);
                fail("column " + outside + " was named");
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
