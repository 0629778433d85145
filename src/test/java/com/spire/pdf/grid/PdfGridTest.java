package com.spire.pdf.grid;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A grid binds its headers, rows and columns from its data source; with no source it can
 * bind from, it keeps what it has.
 */
public class PdfGridTest {

    @Test
    public void takesADataMemberSetBeforeAnyDataSource() {
        PdfGrid grid = new PdfGrid();
        grid.setDataMember("Orders");
        assertEquals("Orders", grid.getDataMember());
        assertEquals(0, grid.getColumns().getCount());
    }

    @Test
    public void keepsOneColumnPerDataColumnWhenTheDataMemberIsSetAfterTheSource() {
        PdfGrid grid = new PdfGrid();
        grid.setDataSource(new Object[][] {{"a", "b"}, {"c", "d"}});
        grid.setDataMember("Orders");
        assertEquals(2, grid.getColumns().getCount());
    }
}
