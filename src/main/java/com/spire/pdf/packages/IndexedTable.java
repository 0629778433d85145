package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;

/**
 * A table of a document stream that indexes its entries by text position. The
 * text that owns it shifts these positions when text is inserted before them.
 */
public interface IndexedTable {
    /** The positions the entries are indexed by, in order. */
    ArrayList getKeys();

    default ArrayList getIndexKeys() {
        return getKeys();
    }

    default ArrayList getOffsets() {
        return getKeys();
    }
}
