package com.spire.ms.System.Collections.Generic;

import com.spire.ms.System.Collections.IEnumerator;

/**
 * Walks a typed sequence, and is disposed of when the walk is done; an enumerator that holds
 * nothing to release has nothing to do then.
 */
public interface IGenericEnumerator<T> extends IEnumerator<T> {

    /** Releases what the walk holds. */
    default void dispose() {
    }
}
