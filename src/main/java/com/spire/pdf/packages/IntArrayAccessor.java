/*
 * Gives untyped access to int[] arrays. Writes convert values through
 * DataConverter.toIntWithContext with a null context, and reads box the element to Integer. Any
 * other array type fails the cast with ClassCastException.
 */
package com.spire.pdf.packages;

public class IntArrayAccessor extends ArrayAccessor {
    private IntArrayAccessor() {
    }

    public IntArrayAccessor(EmptyMarker7 emptyMarker7) {
        this();
    }

    @Override
    public void setValue(Object array, int index, Object value) {
        ((int[]) array)[index] = DataConverter.toIntWithContext(value, null);
    }

    @Override
    public int getLength(Object array) {
        return ((int[]) array).length;
    }

    @Override
    public Object getValue(Object array, int index) {
        return ((int[]) array)[index];
    }
}
