/*
 * Lets one handler object stand for a whole event, passing each invoke on to every handler that
 * the event holds.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.BeginRowLayoutEventArgs;
import com.spire.pdf.tables.BeginRowLayoutEventHandler;

import java.util.List;

public class BeginRowLayoutEventMulticaster extends BeginRowLayoutEventHandler{
	public final BeginRowLayoutEvent handlers;

	public BeginRowLayoutEventMulticaster(BeginRowLayoutEvent handlers) {
		this.handlers = handlers;
	}
	@Override
	public void invoke(Object tag, BeginRowLayoutEventArgs layout) {
		// Handlers run in list order with the same tag and args. An exception from one handler
		// stops the ones after it.
		for (BeginRowLayoutEventHandler bl:(List<BeginRowLayoutEventHandler>)BeginRowLayoutEvent.getHandlers(handlers)){
			bl.invoke(tag, layout);
		}
	}

}
