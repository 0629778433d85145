/*
 * Reads, writes and measures short[] arrays passed as Object; any other array type fails the cast
 * with ClassCastException.
 */
package com.spire.pdf.packages;

public class ShortArrayAccessor extends ArrayAccessor {
    private ShortArrayAccessor() {
    }

    public ShortArrayAccessor(ArrayAccessors accessors) {
        // The accessors argument is ignored.
        this();
    }

    @Override
    public void setElement(Object arrayObject, int indexValue, Object valueObject) {
        short[] sArr = (short[]) arrayObject;
        // The value is converted by DataConverter.toShort before storing, and a bad index throws
        // ArrayIndexOutOfBoundsException from the array access.
        short sShort = DataConverter.toShort(valueObject, null);
        sArr[indexValue] = sShort;
    }

    @Override
    public int getLength(Object arrayObject) {
        return ((short[]) arrayObject).length;
    }

    @Override
    public Object getElement(Object arrayObject, int indexValue) {
        short[] sArr = (short[]) arrayObject;
        // The short is autoboxed to a Short on return.
        return sArr[indexValue];
    }

}
