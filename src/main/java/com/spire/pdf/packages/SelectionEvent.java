/*
 * An event of AbstractWriteHandler that attaches a SelectionEventHook for itself when constructed
 * and exposes its handler list statically.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public final class SelectionEvent extends Event<AbstractWriteHandler> {

    public SelectionEvent()
    {
    	EventSupport.attach(new SelectionEventHook(this));
    }

    public static List getHandlers(SelectionEvent event) {
        return event.handlers;
    }
}
