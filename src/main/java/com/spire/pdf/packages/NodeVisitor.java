/*
 * Abstract TwoPartBase bound to an AbstractRangeSource subtype; subclasses supply item creation,
 * buffer filling, counting and change notification, and the no-argument constructor hands null
 * settings to the parent.
 */
package com.spire.pdf.packages;

public abstract class NodeVisitor<T extends AbstractRangeSource> extends TwoPartBase<T> {
    public int depth;

    @Override
    public abstract T createItem(AnnotationSettings annotationSettings);

    @Override
    public abstract int fillBuffer(ByteBuffer3 byteBuffer3);

    @Override
    public abstract int getCount();

    @Override
    public abstract void notifyChanged();

    public NodeVisitor() {
        super(null);
    }

    public NodeVisitor(AnnotationSettings normalizedData) {
        super(normalizedData);
    }
}
