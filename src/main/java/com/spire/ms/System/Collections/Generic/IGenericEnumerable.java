package com.spire.ms.System.Collections.Generic;

import com.spire.ms.System.Collections.IEnumerable;

/**
 * A typed sequence that hands out a typed enumerator.
 */
public interface IGenericEnumerable<T> extends IEnumerable<T> {

    @Override
    IGenericEnumerator<T> iterator();
}
