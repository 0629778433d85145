/*
 * Reads one XML element into the shared results. An element whose name matches the single expected
 * name becomes an item; it is numbered from a shared counter and tied to the parent. Any other
 * element is skipped, and null is recorded in its place.
 */
package com.spire.pdf.packages;

import java.util.LinkedHashSet;

import org.w3c.dom.Element;

public final class ElementCollector3 implements XmlReadable {
	public ElementCollector3(int[] counter, ItemOwner parent, LinkedHashSet results) {
		this.counter = counter;
		this.parent = parent;
		this.results = results;
	}

	/**
	 * A one-element array, so each increment is seen by the caller and by any other collector
	 * given the same array.
	 */
	public final int[] counter;
	public final ItemOwner parent;
	public final LinkedHashSet results;

	@Override
	public void readFromXml(Element xmlElement) {
		XmlItem item = null;
		switch (XmlItemReader.indexOfName(xmlElement.getNodeName(), new String[]{DefaultStrings.decodeString("")})) {
			case 0:
				item = XmlItemReader.readItem(xmlElement);
				item.index = counter[0];
				counter[0] = counter[0] + 1;
				item.owner = parent;
				break;
			default:
				XmlItemReader.skipElement(xmlElement);
				break;
		}
		// Runs for skipped elements too, so null can be added; the set keeps only one null.
		results.add(item);
	}
}
