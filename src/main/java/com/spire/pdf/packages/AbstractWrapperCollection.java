/*
 * Adds no behavior to TypedWrapper: each constructor passes its owner and its options or wrapper
 * unchanged to the matching super constructor.
 */
package com.spire.pdf.packages;

public abstract class AbstractWrapperCollection<T extends AbstractStreamFilter> extends TypedWrapper<T> {
    public AbstractWrapperCollection(PageContext owner, AnnotationSettings options) {
        super(owner, options);
    }

    public AbstractWrapperCollection(PageContext owner, ByteBuffer3 wrapper) {
        super(owner, wrapper);
    }
}
