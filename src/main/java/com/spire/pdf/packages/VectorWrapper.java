package com.spire.pdf.packages;

/**
 * A one-dimensional array seen as a library array: an item's flat index is its index in the
 * Java array, read and written through the array's element accessor.
 */
public final class VectorWrapper extends AbstractObjectWrapper {

    public VectorWrapper(Object array, boolean nullable, ProgressForwarder progressForwarder) {
        super(array, 1, nullable);
    }

    @Override
    public void setRaw(Object value, int index) {
        ArrayBase2.setElement(getAccessor(), getArray(), index, value);
    }

    @Override
    public MutableEnumerator getEnumerator(int start, int count) {
        return new CombinationEnumerator(this, start, count);
    }
}
