package com.spire.pdf.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * An outline removes the bookmark it is asked to remove, wherever that bookmark sits.
 */
public class PdfBookmarkCollectionTest {

    @Test
    public void removingASubBookmarkByTitleTakesItFromItsParentAndKeepsTheOthers() {
        PdfBookmarkCollection outline = new PdfBookmarkCollection();
        PdfBookmark chapter = outline.add("Chapter");
        chapter.add("Section");
        PdfBookmark appendix = outline.add("Appendix");

        outline.remove("Section");

        assertEquals(2, outline.getCount());
        assertSame(appendix, outline.get(1));
        assertEquals(0, chapter.getCount());
    }
}
