package com.spire.pdf.packages;

/**
 * The base of the sample accesses that stand in front of another access and hand its calls on
 * to it: it is made over the access it wraps.
 */
public abstract class DelegatingNc {
    protected final StreamAccess inner;

    public DelegatingNc(StreamAccess inner) {
        this.inner = inner;
    }
}
