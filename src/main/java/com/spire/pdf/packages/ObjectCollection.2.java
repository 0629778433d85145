package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.IEnumerator;

/**
 * Typed enumerator over serialization entries.
 */
public final class ObjectCollection implements IEnumerator {

    private IEnumerator inner;

    public ObjectCollection(ArrayList entries) {
        this.inner = entries.iterator();
    }

    /**
     * Advances and returns the name of the next entry.
     */
    public String nextText() {
        return this.next().getName();
    }

    /**
     * Indicates whether the enumerator can advance.
     */
    @Override
    public boolean hasNext() {
        return this.inner.hasNext();
    }

    /**
     * Advances and returns the type of the next entry.
     */
    public RuntimeType2 nextValue() {
        return this.next().getObjectType();
    }

    /**
     * Advances and returns the value of the next entry.
     */
    public Object nextObjectValue() {
        return this.next().getValue();
    }

    /**
     * Removing entries through this view is not supported.
     */
    @Override
    public void remove() {
        throw new UnsupportedFeatureException();
    }

    /**
     * Resets the enumerator.
     */
    @Override
    public void reset() {
        this.inner.reset();
    }

    /**
     * Advances and returns the next entry.
     */
    @Override
    public SerializationEntry next() {
        return (SerializationEntry) this.inner.next();
    }
}
