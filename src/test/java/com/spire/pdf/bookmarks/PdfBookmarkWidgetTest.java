package com.spire.pdf.bookmarks;

import static org.junit.Assert.assertEquals;

import com.spire.pdf.PdfNewDocument;
import com.spire.pdf.packages.ObjectResolver;
import com.spire.pdf.packages.PdfDictionary5;
import java.lang.reflect.Field;
import org.junit.Test;
import sun.misc.Unsafe;

/**
 * A bookmark read from a document shows its text in the style it is last given.
 */
public class PdfBookmarkWidgetTest {

    @Test
    public void aBoldBookmarkSetToRegularIsRegular() throws Exception {
        ObjectResolver resolver = new ObjectResolver();
        resolver.setDocument(newDocument());
        PdfBookmarkWidget bookmark = new PdfBookmarkWidget(new PdfDictionary5(), resolver);
        bookmark.setDisplayStyle(PdfTextStyle.Bold);

        bookmark.setDisplayStyle(PdfTextStyle.Regular);

        assertEquals(PdfTextStyle.Regular, bookmark.getDisplayStyle());
    }

    /** A document as the resolver sees it, unencrypted (its constructor sets up fonts unused here). */
    private static PdfNewDocument newDocument() throws Exception {
        Field unsafe = Unsafe.class.getDeclaredField("theUnsafe");
        unsafe.setAccessible(true);
        return (PdfNewDocument) ((Unsafe) unsafe.get(null)).allocateInstance(PdfNewDocument.class);
    }
}
