package com.spire.pdf.packages;

import java.util.List;

/** The listener a source-bound event sets on its switch map: hands each raising on to the event's handlers, in order. */
public class SourceBoundRelay extends PageRenderer<Callback2> {
    public final SourceBoundEvent event;

    public SourceBoundRelay(SourceBoundEvent event) {
        this.event = event;
    }

    @Override
    public void dispatch(Object sender, Callback2 args) {
        for (SourceEventHandler handler : (List<SourceEventHandler>) SourceBoundEvent.getHandlers(this.event)) {
            handler.dispatch(sender, args);
        }
    }
}
