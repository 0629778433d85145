package com.spire.pdf.packages;

import java.util.Comparator;

/**
 * Orders elements by their order value, lower first; and entries by the order value of their
 * keys, higher values first. Entries holding an {@link ExcludedItem} compare as equal to any other
 * entry.
 */
public final class OrderComparator implements Comparator {
    private OrderComparator() {
    }

	public OrderComparator(PlacementSwitchMap switchMap) {
		this();
	}

    public int compare(Element2 element, Element2 element2) {
        return Element2.getOrder(element) - Element2.getOrder(element2);
    }

	/**
	 * Compares two elements, or two entries by the order value of their keys.
	 *
	 * @param objectA First object to be compared.
	 * @param objectB Second object to be compared.
	 * @return for entries, 0 if the order values are the same or either entry holds an
	 *     {@link ExcludedItem}; 1 if objectA has the lower order value; otherwise -1.
	 * @throws IllegalArgumentException if either cast yields null.
	 */
	@Override
	public int compare(Object objectA, Object objectB) {
		if (objectA instanceof Element2 && objectB instanceof Element2) {
			return compare((Element2) objectA, (Element2) objectB);
		}
		ChildNode2 keyA = TypeUtil.cast(objectA, ChildNode2.class);
		ChildNode2 keyB = TypeUtil.cast(objectB, ChildNode2.class);

		if ((keyA == null) || (keyB == null)) {
			throw new IllegalArgumentException(IntConstants6.decodeString(""));
		}

		//entries holding an ExcludedItem are not ordered
		if (keyA.getValue() instanceof ExcludedItem || keyB.getValue() instanceof ExcludedItem) {
			return 0;
		}

		return ElementRules.isSame(keyA.getValue().getKey().getOrder(), keyB.getValue().getKey().getOrder()) ? 0
				: (keyA.getValue().getKey().getOrder() < keyB.getValue().getKey().getOrder() ? 1 : -1);
	}
}
