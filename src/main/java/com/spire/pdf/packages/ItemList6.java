/*
 * Wraps a list of ValueBase items with size and index access, iteration, and a space-separated
 * text form.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericEnumerable;
import com.spire.ms.System.Collections.Generic.IGenericEnumerator;
import com.spire.ms.System.Collections.Generic.List;

public class ItemList6 implements IGenericEnumerable<ValueBase>
{
	private List items = new List();
	
    public int size() {
        return items.size();
    }

    public ValueBase elementAt(int i) {
        // The cast assumes only ValueBase items, which add guarantees.
        return (ValueBase)items.get_Item(i);
    }

    @Override
    public IGenericEnumerator iterator() {
        return this.typedIterator();
    }
    
    public void add(ValueBase obj) {
        items.add(obj);
    }

    @Override
    public String toString() {
        // An empty list prints "none"; otherwise each item is written with exactly one space
        // between items and none at the end.
        if (items.size() == 0) {
            return "none";
        } else {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
            	StrBuilder.appendObjectTo(result, items.get_Item(i));
                if (items.size() - 1 != i) {
                	StrBuilder.appendIfNotNull(result, " ");
                }
            }
            return result.toString();
        }
    }
    
    public boolean isEmpty() {
       return items.size() == 0;
    }

	/**
	 * iterator delegates here, so both walk the underlying list directly.
	 */
	public IGenericEnumerator<ValueBase> typedIterator() {
		return items.iterator();
	}
}
