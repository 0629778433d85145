/*
 * Event whose constructor registers a binding to itself with EventSupport.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

public final class ObservableEvent extends Event<AbstractWriteHandler>
{
    public ObservableEvent()
    {
        EventSupport.attach(new EventBinding(this));
    }
}
