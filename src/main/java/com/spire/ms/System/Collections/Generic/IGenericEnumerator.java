package com.spire.ms.System.Collections.Generic;

import com.spire.ms.System.Collections.IEnumerator;

/**
 * Walks a typed sequence.
 */
public interface IGenericEnumerator<T> extends IEnumerator<T> {
}
