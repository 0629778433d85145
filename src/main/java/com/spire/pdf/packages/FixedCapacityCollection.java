/*
 * Holds a list of TextEntry objects that the constructor fills with capacity placeholder entries.
 * setItem replaces entries in place, and nothing in this class adds or removes entries, so size
 * and getCount report the constructor's capacity.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.ICollection;
import com.spire.ms.System.Collections.IEnumerator;

public class FixedCapacityCollection implements ICollection<TextEntry> {

    //Fields
    private List<TextEntry> items;

    public FixedCapacityCollection(int capacity) {
        this.items = new List<TextEntry>();
        for (int i = 0; i < capacity; i++)
            this.items.add(new TextEntry(""));
    }

    public int getCount() {
        return items.size();
    }

    public boolean isFixedSize() {
        return true;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void copyTo(ArrayBase2 array, int index) {
        items.copyTo(array, index);
    }

    @Override
    public Object getSyncRoot() {
        return items;
    }

    @Override
    public IEnumerator iterator() {
        return items.iterator();
    }

    public void setItem(TextEntry value, int index) {
        items.set_Item(index, value);
    }

    /**
     * Checks the range itself and throws CalendarException outside 0..size-1; setItem leaves any
     * range handling to the list's set_Item.
     */
    public TextEntry getItem(int index) {
        if (index < 0 || index >= this.size())
            throw new CalendarException(PdfFlagValue.decode(""));
        return this.items.get(index);
    }
}
