/*
 * Event tied to one document: construction registers an adapter wrapping this handler with the
 * document, and getListeners returns the inherited handler list itself, not a copy.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class DocumentEventHandler extends Event<DocumentEventArgs> {
	public final EventSource4 document;

	public DocumentEventHandler(EventSource4 document) {
		this.document = document;
		EventSource4.register(this.document, new DocumentEventAdapter(this));
	}

	public static List getListeners(DocumentEventHandler handler) {
		return handler.handlers;
	}
}
