package com.spire.pdf.packages;

import com.spire.ms.lang.Event;

import java.util.List;

public class ObservableEvent2 extends Event<ChangeHandler> {

    /**
     * The source.
     */
    public final EventSource source;

    /**
     * Constructs a new instance of the 'ObservableEvent2' type.
     *
     * @param source The source.
     */
    public ObservableEvent2(EventSource source) {
        this.source = source;
        EventSource.subscribe(this.source, new EventRelay(this));
    }

    public static List getHandlers(ObservableEvent2 event) {
        return event.handlers;
    }
}
