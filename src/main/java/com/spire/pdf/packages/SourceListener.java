package com.spire.pdf.packages;

import java.util.List;

/**
 * The handler an event gives its source, so that the source's raising reaches the handlers added
 * to the event, in order: a document's node event (SourceEvent) or a Source's progress event
 * (EventSource3).
 */
public class SourceListener extends EventArgs3 implements SourceEventArgs {
    private final SourceEvent nodeEvent;
    private final EventSource3 progressEvent;

    public SourceListener(SourceEvent event) {
        this.nodeEvent = event;
        this.progressEvent = null;
    }

    public SourceListener(EventSource3 event) {
        this.nodeEvent = null;
        this.progressEvent = event;
    }

    @Override
    public void handleEvent(Object sender, SymbolBinding binding) {
        if (nodeEvent != null) {
            for (EventArgs3 handler : (List<EventArgs3>) SourceEvent.getHandlers(nodeEvent)) {
                handler.handleEvent(sender, binding);
            }
        }
    }

    @Override
    public void handle(Object sender, SourceResult progress) {
        if (progressEvent != null) {
            for (SourceEventArgs handler : (List<SourceEventArgs>) EventSource3.getHandlers(progressEvent)) {
                handler.handle(sender, progress);
            }
        }
    }
}
