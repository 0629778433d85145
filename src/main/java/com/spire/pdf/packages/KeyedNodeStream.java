package com.spire.pdf.packages;

/**
 * The base of the builders of a lookup subtable that hand its work to a reader of their own
 * (PagedStreamWrapper): they name the builder's steps read (the size the subtable is written in),
 * reset (the data let go once the subtable has changed), write (the subtable written, its size
 * returned), isSupported (whether it can be written) and createNode (the subtable read from data).
 *
 * @param <T> the subtable the builder makes
 */
public abstract class KeyedNodeStream<T extends AbstractKeyedNode> extends TwoPartBase<T> {

    public KeyedNodeStream() {
        super((AnnotationSettings) null);
    }

    public KeyedNodeStream(AnnotationSettings data, boolean dataIsCanonical) {
        super(data);
    }

    public abstract int read();

    public abstract void reset();

    public abstract int write(ByteBuffer3 buffer);

    public abstract boolean isSupported();

    public abstract T createNode(AnnotationSettings data);

    @Override
    public int getCount() {
        return read();
    }

    @Override
    public void notifyChanged() {
        reset();
    }

    @Override
    public int fillBuffer(ByteBuffer3 target) {
        return write(target);
    }

    @Override
    public boolean hasCapacity() {
        return isSupported();
    }

    @Override
    public T createItem(AnnotationSettings data) {
        return createNode(data);
    }
}
