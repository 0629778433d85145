/*
 * Orders ChildNode2 entries by the timestamp of their values, ascending.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public class ValueComparator2
	implements Comparator {

	private ValueComparator2() {
	}

	public ValueComparator2(AccessTag tag) {
		this();
	}

	@Override
	public int compare(Object obj1, Object obj2) {

		ChildNode2 e1 = TypeUtil.tryCast(obj1, ChildNode2.class);
		ChildNode2 e2 = TypeUtil.tryCast(obj2, ChildNode2.class);

		// Rejects any argument that is not a ChildNode2 with IllegalArgumentException.
		if (e1 == null || e2 == null) {
			throw new IllegalArgumentException(StringDecoderB2.decodeString(""));
		}

		// An ExcludedItem on either side compares equal to anything. Timestamps within the
		// tolerance of ElementRules.approximatelyEquals also count as equal.
		if ((e1.getValue() instanceof ExcludedItem) || (e2.getValue() instanceof ExcludedItem)) {
			return 0;
		} else {
			double timeStamp1 = e1.getValue().getTimeStamp();
			double timeStamp2 = e2.getValue().getTimeStamp();
			if (ElementRules.approximatelyEquals(timeStamp1, timeStamp2))
				return 0;
			
			return timeStamp1 < timeStamp2 ? -1 : 1;
		}
	}
}
