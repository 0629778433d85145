/*
 * An Event of AbstractTask2 whose constructors register a CompositeVisitor4 built on this event,
 * the no-argument form as PdfImage3's default handler and the other as the given owner's delegate;
 * getHandlers exposes the inherited handlers list.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public final class HandlerEvent extends Event<AbstractTask2> {

    public final HandlerOwner owner;

    public HandlerEvent() {
        this.owner = null;
        PdfImage3.registerDefaultHandler(new CompositeVisitor4(this));
    }

    public HandlerEvent(HandlerOwner pd) {
        super();
        this.owner = pd;

        HandlerOwner.setDelegate(this.owner, new CompositeVisitor4(this));


    }

    public static List getHandlers(HandlerEvent event)
    {
        return event.handlers;
    }
}
