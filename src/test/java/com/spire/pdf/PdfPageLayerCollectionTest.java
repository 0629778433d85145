package com.spire.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * A page's layers in the order the collection holds them, each drawn from a content stream of the
 * page's Contents: setting a layer at an index puts it in the place of the layer there.
 */
public class PdfPageLayerCollectionTest {

    @Test
    public void settingALayerAtAnIndexReplacesTheLayerThere() {
        PdfNewPage page = new PdfNewPage();
        PdfPageLayerCollection layers = new PdfPageLayerCollection(page);
        PdfPageLayer first = new PdfPageLayer(page);
        PdfPageLayer second = new PdfPageLayer(page);
        PdfPageLayer replacement = new PdfPageLayer(page);
        layers.addLayerItem(first);
        layers.addLayerItem(second);

        layers.setLayerAt(0, replacement);

        assertEquals(2, layers.getCount());
        assertSame(replacement, layers.getLayer(0));
        assertSame(second, layers.getLayer(1));
        assertEquals(2, page.getOrCreateContents().size());
    }
}
