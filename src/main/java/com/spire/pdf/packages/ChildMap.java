package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.KeyValuePair;
import com.spire.ms.System.Collections.Generic.SortedList;

/** The lines of a horizontal span, sorted by their vertical position. */
public class ChildMap extends SortedList<Double, LastItemList> {

    /**
     * The line with the given index in the order of the positions.
     *
     * @throws IndexOutOfBoundsException if there is no line with that index
     */
    public LastItemList getByIndex(int index) {
        if (index >= 0) {
            int i = 0;
            for (KeyValuePair<Double, LastItemList> entry : this) {
                if (i++ == index) {
                    return entry.getValue();
                }
            }
        }
        throw new IndexOutOfBoundsException(String.valueOf(index));
    }

    /** Removes the line at the given position, if there is one; tells whether there was. */
    public boolean removeItem(double position) {
        return removeItemByKey(position);
    }

    /** Adds the item to the line at the given position, starting that line where there is none. */
    public void addItem(double position, StringAccumulator item) {
        LastItemList line = containsKey(position) ? get_Item(position) : null;
        if (line == null) {
            line = new LastItemList();
            addItem(position, line);
        }
        line.addItem(item);
    }
}
