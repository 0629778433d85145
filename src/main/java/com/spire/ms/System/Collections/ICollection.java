package com.spire.ms.System.Collections;

import com.spire.pdf.packages.ArrayBase2;

/**
 * A sized sequence that can copy its items into an array and names the object
 * to lock on for thread-safe use.
 */
public interface ICollection<T> extends IEnumerable<T> {

    int size();

    void copyTo(ArrayBase2 array, int index);

    Object getSyncRoot();

    boolean isSynchronized();
}
