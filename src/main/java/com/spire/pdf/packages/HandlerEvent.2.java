package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public final class HandlerEvent extends Event<AbstractTask2> {
    public HandlerEvent() {
        PdfImage3.registerDefaultHandler(new CompositeVisitor4(this));
    }

    public static List getHandlers(HandlerEvent _event) {
        return _event.handlers;
    }
}
