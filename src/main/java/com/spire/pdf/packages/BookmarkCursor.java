package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.bookmarks.PdfBookmarkCollection;

/**
 * A place in a walk over a tree of bookmarks: the children of one level and the index of the
 * next one to visit.
 */
public class BookmarkCursor {
    public final List<PdfBookmarkCollection> items;
    public int index;

    public BookmarkCursor(List<PdfBookmarkCollection> items) {
        this.items = items;
    }
}
