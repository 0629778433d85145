/*
 * Holds the handlers for one layout widget's begin-page-layout event. The constructor registers a
 * relay with the widget so that the widget's notifications reach this event.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;
import com.spire.pdf.graphics.BeginPageLayoutEventHandler;
import com.spire.pdf.graphics.PdfLayoutWidget;

import java.util.List;

public class BeginPageLayoutEvent extends Event<BeginPageLayoutEventHandler> {

	public final PdfLayoutWidget layoutWidget;

	public BeginPageLayoutEvent(PdfLayoutWidget layoutWidget) {
		super();
		this.layoutWidget = layoutWidget;
		PdfLayoutWidget.register(layoutWidget, new BeginPageLayoutRelay(this));
	}

	/**
	 * Returns the event's own handler list rather than a snapshot.
	 */
	public static List getListeners(BeginPageLayoutEvent event) {
		return event.handlers;
	}

}
