/*
 * Wraps an int array as a FontCharset with bounds-checked reads; copy gives an instance with its
 * own array.
 */
package com.spire.pdf.packages;

public class IntVector extends FontCharset implements Cloneable {
    private int[] values;

    public IntVector(int[] data) {
        if (data == null)
            throw new NullPointerException(ContextBase.decodeString(""));
        // Keeps the caller's array, so later changes to it show through.
        values = data;
    }

    @Override
    public PdfArray2 asBuffer() {
        return new PdfArray2(values);
    }

    @Override
    public int size() {
        return values.length;
    }

    @Override
    public FontCharset copy() {
        // The shallow clone still shares values, hence the array clone on the next line.
        IntVector num = TypeUtil.cast(cloneObject(), IntVector.class);
        num.values = (int[]) values.clone();
        return num;
    }

    @Override
    public int get(int index) {
        // Out-of-range indexes throw IllegalArgumentException rather than
        // ArrayIndexOutOfBoundsException.
        if (index < 0 || index >= values.length)
            throw new IllegalArgumentException(PathBuilder3.decode(""));
        return values[index];
    }

    public Object cloneObject() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
