package com.spire.pdf.packages;

import java.util.List;

public class HandlerEvent extends com.spire.ms.lang.Event<AbstractObjectHandler> {

    public final HandlerOwner owner;

    public HandlerEvent(HandlerOwner pd) {
        super();
        this.owner = pd;

        HandlerOwner.setDelegate(this.owner, new HandlerEventDelegate(this));


    }

    public static List getHandlers(HandlerEvent event)
    {
        return event.handlers;
    }
}
