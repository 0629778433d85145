/*
 * Holds the handlers for one list's end-item-layout event. The constructor registers a relay with
 * the list, so that the list's notifications reach this event.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.lists.EndItemLayoutEventHandler;
import com.spire.pdf.lists.PdfListBase;

import java.util.List;

public class EndItemLayoutEvent extends Event<EndItemLayoutEventHandler> {

	public final PdfListBase listBase;

	public EndItemLayoutEvent(PdfListBase listBase) {
		super();
		this.listBase = listBase;
		PdfListBase.register(listBase, new EndItemLayoutRelay(this));
	}

	public static List getItems(EndItemLayoutEvent event) {
		return event.handlers;
	}

}
