package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Collections.IList;

import java.util.Iterator;

/**
 * A list of items.
 */
public abstract class ItemCollection2 implements ItemSink {

	private List items = new List();

	@Override
	public void add(KeyedValue item) {
		addItem(item);
	}

	public void addAll(IList list) {
		Iterator iter = list.iterator();

		while (iter.hasNext()) {
			KeyedValue item = (KeyedValue) iter.next();
			add(item);
		}
	}

	public ElementCollection copy() {
		ElementCollection clone = new ElementCollection();

		Iterator iter = items.iterator();
		while (iter.hasNext()) {
			KeyedValue item = (KeyedValue) iter.next();
			clone.addOrReplace(item);
		}

		return clone;
	}

	@Override
	public int size() {
		return items.size();
	}

	/**
	 * Adds an item to the list.
	 *
	 * @param item The item to add.
	 */
	public void addItem(KeyedValue item) {
		items.add(item);
	}

	/**
	 * Joins the items with a separator and drops the last character.
	 */
	@Override
	public String toString() {
		String result;

		if (items.size() == 0) {
			result = "";
		} else {
			StringBuilder buf = new StringBuilder();
			Iterator iter = items.iterator();
			while (iter.hasNext()) {
				StrBuilder.appendIfNotNull(buf, iter.next() + TableData.unscramble(""));
			}
			result = buf.substring(0, buf.length() - 1);
		}

		return result;
	}
}
