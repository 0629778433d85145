package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ICollection;

/**
 * A set of items: each item at most once. A set may be fixed in size or locked against changes,
 * as a read-only view of another set is.
 */
public interface ItemSet extends ICollection {

    boolean contains(Object item);

    boolean isFixedSize();

    /** Whether the set refuses changes. */
    boolean isLocked();
}
