/*
 * Event bound to a ChangeTracker2: the constructor registers a GroupNode that wraps this event as
 * the tracker's listener, and getHandlers exposes the inherited handler list itself.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class HandlerEvent2 extends Event<ScheduledOperation2>
{
	public final ChangeTracker2 source;

	public HandlerEvent2(final ChangeTracker2 tracker) {
		super();
		this.source = tracker;
		ChangeTracker2.assignListener(source, new GroupNode(this));
	}

	public static List getHandlers(final HandlerEvent2 event) {
		return event.handlers;
	}
}
