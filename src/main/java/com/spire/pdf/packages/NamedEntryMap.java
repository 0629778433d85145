/*
 * Maps local names to QualifiedName objects in a ListDictionary, keyed by each name's local part.
 * The constructors fill the map from an array or from another map's items. put replaces an entry
 * by local name, and findKeyByValue searches the entries linearly by namespace URI.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Specialized.ListDictionary;

import java.util.Iterator;

public class NamedEntryMap {
	private ListDictionary entries = new ListDictionary();

	public NamedEntryMap() {
	}

	public NamedEntryMap(NamedEntryMap panl) {
		// Rebuilds from the other map's item array, so the new map has its own dictionary that
		// holds the same QualifiedName objects.
		this(panl.getItems());
	}

	public NamedEntryMap(QualifiedName[] attrs) {
		this();
		for (QualifiedName qname : attrs) {
			// Entries here are added with addItem, while put stores through set_Item under the
			// same local-part key.
			entries.addItem(qname.getLocalPart(), qname);
		}
	}

	public QualifiedName[] getItems() {
		QualifiedName[] qns = new QualifiedName[entries.size()];
		// The array is sized from the current count before the values are copied into it.
		entries.getValues().copyTo(ArrayBase2.asVector(qns), 0);
		return qns;
	}

	public void put(String namespaceUri, String localName) {
		QualifiedName qn = new QualifiedName(localName, namespaceUri);
		entries.set_Item(qn.getLocalPart(), qn);
	}

	public int getCount() {
		return entries.size();
	}

	public ListDictionary getDictionary() {
		return entries;
	}

	/**
	 * Returns the first key, in iteration order, whose QualifiedName has the given namespace URI,
	 * and null when none matches.
	 */
	public String findKeyByValue(String val) {
		Iterator iterator = entries.getKeys().iterator();
		while (iterator.hasNext()) {
			String key = (String) iterator.next();
			if (StringUtils2.equalsNullSafe(val, ((QualifiedName) entries.get_Item(key)).getNamespaceUri())) {
				return key;
			}
		}
		return null;
	}
}
