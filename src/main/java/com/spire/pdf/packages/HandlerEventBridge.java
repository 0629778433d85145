package com.spire.pdf.packages;

import java.util.List;

/** The handler a {@link HandlerEvent3} gives its host: it hands each unknown element to the event's handlers, in order. */
public class HandlerEventBridge extends HandlerEventArgs {
    public final HandlerEvent3 event;

    public HandlerEventBridge(HandlerEvent3 event) {
        this.event = event;
    }

    @Override
    public void handle(Object target, XfaRootNode element) {
        for (HandlerEventArgs handler : (List<HandlerEventArgs>) HandlerEvent3.getHandlers(this.event)) {
            handler.handle(target, element);
        }
    }
}
