/*
 * Creates an event tied to an EventHost and registers a ListenerAdapter for it with that host;
 * getListeners exposes the inherited listeners.
 */
package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class QueueEvent extends Event<AbstractTask> {
    public QueueEvent(EventHost host) {
        super();
        this.host = host;
        EventHost.addListener(this.host, new ListenerAdapter(this));
    }

    public final EventHost host;

    public static List getListeners(QueueEvent b) {
        return b.listeners;
    }

}
