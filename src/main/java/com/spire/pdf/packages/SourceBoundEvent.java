/*
 * An event bound to an owner map. On construction it registers a relay with the owner so the
 * owner's notifications reach it.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class SourceBoundEvent extends Event<SourceEventHandler> {

	public final PdfSwitchMaps owner;

	public SourceBoundEvent(PdfSwitchMaps owner) {
		super();
		this.owner = owner;
		PdfSwitchMaps.registerListener(owner, new SourceBoundRelay(this));
	}

	public static List getHandlers(SourceBoundEvent event) {
		return event.handlers;
	}
}
