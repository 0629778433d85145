package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.bookmarks.PdfBookmarkCollection;

/**
 * A place in a walk that copies a tree of bookmarks: the level that copies are added to, the
 * children of the source level and the index of the next one to copy.
 */
public class BookmarkPathCursor {
    public final PdfBookmarkCollection parent;
    public final List<PdfBookmarkCollection> items;
    public int index;

    public BookmarkPathCursor(PdfBookmarkCollection parent, List<PdfBookmarkCollection> items) {
        this.parent = parent;
        this.items = items;
    }
}
