/*
 * Shows a holder's children as an indexed list. The holder keeps the last child of a circular
 * linked ring, and the first child is the node after it.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.IEnumerator;

public class LinkedChildren extends NodeEnumeratorBase {
	private LinkedChildHolder parent;

	public LinkedChildren(LinkedChildHolder parent) {
		this.parent = parent;
	}

	@Override
	public int getCount() {
		int i;
		i = 0;
		// An empty holder has no last child and counts 0; a single child links to itself and
		// counts 1.
		LinkedDomNode last = parent.getLastLinkedChild();
		if (last != null) {
			LinkedDomNode current = last.nextNode;
			i = 1;

			// Each call walks the whole ring, so the count costs time in proportion to the number
			// of children.
			while (current != last) {
				current = current.nextNode;

				i++;

			}
		}
		return i;
	}

	@Override
	public XmlNode getItem(int index) {
		LinkedDomNode node = null;
		// An index that is negative or at least the count returns null.
		if (this.getCount() > index) {
			if (index >= 0) {
				if (this.parent.getLastLinkedChild() != null) {
					node = parent.getLastLinkedChild().getNextNode();
					int i = 0;
					int j = 0;
					// Steps forward from the first child index times, stopping early at the last
					// child; index 2 gives the third node.
					while ((j < index) && (!ObjectUtils.referenceEquals(node, parent.getLastLinkedChild()))) {
						i = j + 1;
						node = node.getNextNode();
						j = i;
					}
					if (i != index) {
						node = null;
					}

				}
			}

		}

		return node;
	}

	@Override
	public IEnumerator iterator() {
		return new LinkedChildEnumerator(this.parent);
	}
}
