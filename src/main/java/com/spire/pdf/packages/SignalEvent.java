package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

public class SignalEvent extends Event<AsyncComparator> {

	public final Observable source;

	public SignalEvent(Observable input) {
		source = input;
		Observable.setCurrentItem(source, new DescendingComparer(this));
	}
}
