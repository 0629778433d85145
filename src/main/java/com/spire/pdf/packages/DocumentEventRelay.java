package com.spire.pdf.packages;

import java.util.List;

/**
 * The handler a document sends its stream events to: it hands each event on to every handler
 * added to the document's changed event, in order.
 */
public class DocumentEventRelay implements DocumentHandler {

    public final DocumentEvents owner;

    public DocumentEventRelay(DocumentEvents owner) {
        this.owner = owner;
    }

    @Override
    public void dispatch(Object sender, PdfStreamListener event) {
        List handlers = DocumentEvents.getEntries(this.owner);
        for (int i = 0; i < handlers.size(); i++) {
            ((DocumentHandler) handlers.get(i)).dispatch(sender, event);
        }
    }
}
