package com.spire.pdf.grid;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** A cell's next cell is the one after it in its row; the row's last cell has none. */
public class PdfGridCellTest {

    @Test
    public void theLastCellOfARowHasNoNextCell() {
        PdfGridRow row = new PdfGridRow(new PdfGrid());
        PdfGridCell first = row.getCells().add();
        PdfGridCell last = row.getCells().add();
        assertSame(last, first.getNextCell());
        assertNull(last.getNextCell());
    }
}
