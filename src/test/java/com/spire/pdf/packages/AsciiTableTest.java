package com.spire.pdf.packages;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A plain text table: a header line, a line of dashes under each column and a line per row, each
 * cell padded to its column's width by the column's alignment, right by default.
 */
public class AsciiTableTest {

    @Test
    public void theLastColumnIsPaddedLikeTheOthers() {
        AsciiTable table = new AsciiTable("name", "name");
        table.addRow("ab", "ab");
        String row = table.render().split("\n")[2];
        String cell = row.substring(0, (row.length() - 2) / 2);
        assertEquals(cell + "  " + cell, row);
    }
}
