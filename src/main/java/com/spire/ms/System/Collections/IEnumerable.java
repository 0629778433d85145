package com.spire.ms.System.Collections;

/**
 * A sequence that hands out an enumerator over its items.
 */
public interface IEnumerable<T> extends Iterable<T> {

    @Override
    IEnumerator<T> iterator();
}
