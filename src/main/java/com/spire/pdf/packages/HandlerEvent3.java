package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

/**
 * Event carrying HandlerEventArgs; constructing it registers a bridge on its host so the host's
 * notifications reach this event's handlers, and getHandlers exposes the list itself.
 */
public class HandlerEvent3 extends Event<HandlerEventArgs> {
    public final EventHost source;

    public HandlerEvent3(EventHost host) {
        this.source = host;
        EventHost.attachHandler(this.source, new HandlerEventBridge(this));
    }

    public static List getHandlers(HandlerEvent3 event) {
        return event.handlers;
    }
}
