/*
 * Reads, writes and measures elements of a byte[] handed over as Object, which is how the
 * ArrayAccessor operations pass arrays.
 */
package com.spire.pdf.packages;

public class ByteArrayAccessor extends ArrayAccessor {
    private ByteArrayAccessor() {
    }

    @Override
    public void setElement(Object array, int index, Object value) {
        ((byte[]) array)[index] = DataConverter.toByteWithContext(value, null);
    }

    @Override
    public int getLength(Object array) {
        return ((byte[]) array).length;
    }

    @Override
    public Object getElement(Object array, int index) {
        // The element is returned boxed as a Byte.
        return ((byte[]) array)[index];
    }

    /**
     * The argument only selects this public overload and is ignored.
     */
    public ByteArrayAccessor(EmptyMarker7 x0) {
        this();
    }
}
