package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

public final class SelectionEvent extends Event<AbstractWriteHandler> {

    public SelectionEvent()
    {
    	EventSupport.attach(new SelectionEventHook(this));
    }
}
