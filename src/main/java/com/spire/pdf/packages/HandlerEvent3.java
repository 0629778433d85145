package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class HandlerEvent3 extends Event<HandlerEventArgs> {
    public final HandlerEventHost source;

    public HandlerEvent3(HandlerEventHost host) {
        this.source = host;
        HandlerEventHost.attachHandler(this.source, new HandlerEventBridge(this));
    }

    public static List getHandlers(HandlerEvent3 event) {
        return event.handlers;
    }
}
