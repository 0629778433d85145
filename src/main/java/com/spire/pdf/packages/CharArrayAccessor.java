/*
 * Adapts char[] arrays to the generic ArrayAccessor interface by casting the Object argument, so
 * any other array type fails with ClassCastException. Stored values are first converted by
 * DataConverter with a null context.
 */
package com.spire.pdf.packages;

public class CharArrayAccessor extends ArrayAccessor {
    private CharArrayAccessor() {
    }

    /**
     * The marker argument is ignored and simply delegates to the private constructor.
     */
    public CharArrayAccessor(EmptyMarker7 marker) {
        this();
    }

    @Override
    public void setElement(Object array, int index, Object value) {
        ((char[]) array)[index] = DataConverter.toCharWithContext(value, null);
    }

    @Override
    public int getLength(Object array) {
        return ((char[]) array).length;
    }

    @Override
    public Object getElement(Object array, int index) {
        return ((char[]) array)[index];
    }
}
