/*
 * Orders PageContext objects by ascending PageContext.getOrder, taking the difference of the two
 * order values.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

public final class PageContextComparator implements Comparator<PageContext> {

	@Override
	public int compare(PageContext o1, PageContext o2) {
		return PageContext.getOrder(o1) - PageContext.getOrder(o2);
	}

}
