/*
 * Child list that accepts only ElementNode entries through add and passes a visitor to each child
 * in iteration order.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class TypedChildList extends ElementList3 {

	@Override
	public void remove() {
	}

	@Override
	public void accept(ContentHandler2 visitor) {
		Iterator<ElementList3> it = iterator();
		while (it.hasNext()) {
			ElementNode n = (ElementNode) it.next();
			n.accept(visitor);
		}
	}

	@Override
	public void add(ElementList3 node) {
		// Null also fails the instanceof test, so it is rejected with IllegalArgumentException
		// like any other non-ElementNode.
		if (!(node instanceof ElementNode)) {
			throw new IllegalArgumentException(ByteLookupTable.decodeText(""));
		}
		super.add(node);
	}

}
