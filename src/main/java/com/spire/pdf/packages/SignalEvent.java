/*
 * On construction sets a DescendingComparer bound to this event as source's current item.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

public class SignalEvent extends Event<AsyncComparator> {

	public final SortedItemsText source;

	public SignalEvent(SortedItemsText input) {
		source = input;
		SortedItemsText.setCurrentItem(source, new DescendingComparer(this));
	}
}
