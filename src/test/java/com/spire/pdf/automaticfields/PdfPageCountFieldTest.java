/*
 * Checks that a page count field on a page added to a loaded document's section counts that
 * document's pages and writes the count as upper-case Roman numerals. The document is made without
 * its constructor and given a page collection that always reports the requested count. The field's
 * only link to that count runs from the canvas through its layer, the layer's page and the page's
 * section.
 */
package com.spire.pdf.automaticfields;

import static org.junit.Assert.assertEquals;

import android.util.SizeF;
import com.spire.pdf.PdfNewPage;
import com.spire.pdf.PdfNumberStyle;
import com.spire.pdf.PdfPageLayer;
import com.spire.pdf.PdfPageSettings;
import com.spire.pdf.PdfSection;
import com.spire.pdf.graphics.PdfCanvas;
import com.spire.pdf.packages.PdfDocumentWriter2;
import com.spire.pdf.widget.PdfDocumentWidget;
import com.spire.pdf.widget.PdfPageCollection;
import java.lang.reflect.Field;
import org.junit.Test;
import sun.misc.Unsafe;

/**
 * A page count field writes the count of the document's pages in its number style.
 */
public class PdfPageCountFieldTest {

    @Test
    public void aNewPageOfALoadedDocumentShowsTheCountInTheNumberStyle() throws Exception {
        // There are four pages, so UpperRoman should give IV.
        PdfDocumentWidget document = loadedDocumentOfPages(4);
        PdfSection section = new PdfSection(document, new PdfPageSettings(new SizeF(300, 400)));
        PdfNewPage page = new PdfNewPage();
        // Registering the page ties it to the section, which was built over the loaded document.
        section.addPageWithRegistration(page, false);
        PdfPageCountField field = new PdfPageCountField();
        field.setNumberStyle(PdfNumberStyle.UpperRoman);

        PdfCanvas canvas = new PdfCanvas();
        // The layer links the canvas to the page, and through it the field reaches the document.
        canvas.setPageLayer(new PdfPageLayer(page));

        assertEquals("IV", field.getValue(canvas));
    }

    /** A loaded document as the field sees it: the count of its pages (its constructor sets up fonts unused here). */
    private static PdfDocumentWidget loadedDocumentOfPages(final int count) throws Exception {
        // allocateInstance makes the object without running any constructor, so its fields keep
        // their default values until set below.
        Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        PdfDocumentWidget document = (PdfDocumentWidget) ((Unsafe) unsafe.get(null)).allocateInstance(PdfDocumentWidget.class);
        // The pages field becomes a collection whose getCount always returns the given count, so
        // no page has to exist.
        document.pages = new PdfPageCollection(document, new PdfDocumentWriter2()) {
            @Override
            public int getCount() {
                return count;
            }
        };
        return document;
    }
}
