package com.spire.pdf.packages;

import java.util.List;

/**
 * The handler a document source is given for one of its node events: it tells each handler
 * added to the event, in order.
 */
public class EventListener3 extends EventArgs3 {

    public final SourceEvent3 owner;

    public EventListener3(SourceEvent3 owner) {
        this.owner = owner;
    }

    @Override
    public void dispatch(Object sender, SymbolBinding binding) {
        List handlers = SourceEvent3.getSubscribers(this.owner);
        for (int i = 0; i < handlers.size(); i++) {
            ((EventArgs3) handlers.get(i)).dispatch(sender, binding);
        }
    }
}
