/*
 * Keeps values by AttrKey in a Hashtable and offers add, replace, lookup, count and removal.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Hashtable;

public class ObjectKeyMap {
	private Hashtable entries = new Hashtable();

	public void put(AttrKey key, Object object) {
		this.entries.addItem(key, object);
	}

	/** Sets the value of the key, replacing the value it had, if any. */
	public void set(AttrKey key, Object value) {
		this.entries.set_Item(key, value);
	}

	public int size() {
		return this.entries.size();
	}

	public Object get(AttrKey key) {
		return this.entries.get(key);
	}

	public boolean containsKey(AttrKey oid) {
		return this.entries.containsKey(oid);
	}

	/**
	 * Removing a key that is absent throws IllegalArgumentException rather than doing nothing.
	 */
	public void remove(AttrKey attributeType) {
		if (this.containsKey(attributeType))
			this.entries.remove(attributeType);
		else
			throw new IllegalArgumentException(ShbWrapper.decodeXor(""));
	}
}
