package com.spire.pdf.packages;

import java.util.List;

/** The handler a {@link DocumentEventHandler} gives its source: it hands each event on to the event's handlers, in order. */
public class DocumentEventAdapter extends DocumentEventArgs {
    public final DocumentEventHandler event;

    public DocumentEventAdapter(DocumentEventHandler event) {
        this.event = event;
    }

    @Override
    public void handle(Object sender, EventArgs args) {
        for (DocumentEventArgs handler : (List<DocumentEventArgs>) DocumentEventHandler.getListeners(this.event)) {
            handler.handle(sender, args);
        }
    }
}
