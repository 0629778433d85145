package com.spire.ms.System.Collections;

import java.util.Iterator;

/**
 * Walks a sequence: {@code hasNext} moves to the next item and tells whether
 * there is one, {@code next} gives the item moved to, {@code reset} goes back
 * to before the first item.
 */
public interface IEnumerator<T> extends Iterator<T> {

    /** Goes back to before the first item; an enumerator that cannot go back refuses. */
    default void reset() {
        throw new UnsupportedOperationException();
    }
}
