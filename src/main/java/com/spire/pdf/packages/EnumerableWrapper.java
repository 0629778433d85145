/*
 * Wraps a required, non-null IEnumerable and forwards iterator() to it, so callers see only
 * iteration of the wrapped source.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerable;
import com.spire.ms.System.Collections.IEnumerator;

public final class EnumerableWrapper implements IEnumerable {
    private final IEnumerable enumerable;

    public EnumerableWrapper(IEnumerable enumerable) {
        // Rejecting null here means iterator() never needs a null check of its own.
        if (enumerable == null) {
            throw new NullValueException(CertificateBuilder2.unscramble(""));
        }
        this.enumerable = enumerable;
    }

    @Override
    public IEnumerator iterator() {
        return this.enumerable.iterator();
    }
}
