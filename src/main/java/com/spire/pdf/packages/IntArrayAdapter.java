/*
 * Presents an int array as an IntSequence. Count, positional lookup, first-match search and a
 * debug dump all read the same array, and size, getColor and indexFor delegate to these.
 */
package com.spire.pdf.packages;

public class IntArrayAdapter extends IntSequence {
    private final int[] values;

    public IntArrayAdapter(int[] values) {
        // The caller's array is kept by reference, so later changes to it show through this
        // sequence.
        this.values = values;
    }

    /**
     * A linear scan returns the first position holding the value, so duplicates report the lowest
     * index; it returns -1 when the value is absent or the array is empty.
     */
    private int findIndex(int[] array, int value) {
        for (int i = 0; i < array.length; ++i) {
            if (array[i] == value) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return this.values.length;
    }

    @Override
    public int indexOf(int value) {
        return findIndex(this.values, value);
    }

    @Override
    public void dump() {
        for (int j = 0; j < this.values.length; ++j) {
            String keyStr = DumpLabels.decodeString("");
            String sIndex =  keyStr + j + "";
            int rValue = values[j];
            String sResult = DumpHexLabels.decodeString("");
            rValue = values[j];
            // Integer.toHexString gives the unsigned form, so -1 is logged as ffffffff and 255 as
            // ff, after the decimal value.
            String sFmtIntValue = Integer.toHexString(rValue) + DumpLabels.decodeString("");
            DebugLog.log(sIndex, rValue + sResult + sFmtIntValue);
        }
    }

    @Override
    public int getValueAt(int index) {
        // An index outside 0 to count - 1 raises ArrayIndexOutOfBoundsException from the array
        // access.
        return values[index];
    }

    public int valueAt(int index) {
        return getValueAt(index);
    }

    /** The number of colours, as {@link #getCount()}. */
    public int size() {
        return getCount();
    }

    /** The colour at the index, as {@link #getValueAt(int)}. */
    public int getColor(int index) {
        return getValueAt(index);
    }

    /** The index of the colour, or -1, as {@link #indexOf(int)}. */
    public int indexFor(int color) {
        return indexOf(color);
    }

}
