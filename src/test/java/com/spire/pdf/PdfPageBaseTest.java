package com.spire.pdf;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A page's default layer as a caller sets its index: a negative index puts a new layer first and
 * makes it the default, an index past the last layer adds one at the end and makes that the default.
 */
public class PdfPageBaseTest {

    @Test
    public void settingTheDefaultLayerIndexAddsTheLayerItNames() {
        PdfPageBase page = new PdfNewPage();
        page.setDefaultLayerIndex(-1);
        assertEquals(0, page.getDefaultLayerIndex());
        assertEquals(1, page.getPageLayers().getCount());

        page.setDefaultLayerIndex(5);
        assertEquals(1, page.getDefaultLayerIndex());

        page.setDefaultLayerIndex(-1);
        assertEquals(0, page.getDefaultLayerIndex());
        assertEquals(3, page.getPageLayers().getCount());
    }
}
