/*
 * Event for ChangeHandler listeners tied to an EventHost: the constructor records the owner and
 * subscribes a ChainedVisitor that wraps the new event.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class ChangeEvent2 extends Event<ChangeHandler> {
    public final EventHost owner;

    public ChangeEvent2(EventHost owner) {
        this.owner = owner;
        EventHost.subscribe(this.owner, new ChainedVisitor(this));
    }

    public static List getListeners(ChangeEvent2 event) {
        return event.listeners;
    }
}
