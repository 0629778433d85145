package com.spire.pdf.packages;

import java.util.ArrayList;
import java.util.List;

/**
 * An operation that runs apart from its caller and reports back: the progress it makes (a
 * SourceResult, handed to the listeners of its progress event) and its result (the value the
 * completed operation delivers). While it runs it keeps its pending operation; once completed it is
 * done. The events of its completion attach their relays to it.
 */
public class Source {
    private Object pending;
    private boolean done;
    private Object value;
    private final List<SourceListener> progressListeners = new ArrayList<SourceListener>();
    private final List<ObservedSourceRelay> completionListeners = new ArrayList<ObservedSourceRelay>();

    /** Sets the operation in progress; null once none is. */
    public static void setPending(Source source, Object operation) {
        source.pending = operation;
    }

    public static void setDone(Source source, boolean done) {
        source.done = done;
    }

    /** Adds a listener of the progress event. */
    public static void addListener(Source source, SourceListener listener) {
        source.progressListeners.add(listener);
    }

    /** Adds a listener of the completion event. */
    public static void attachListener(Source source, ObservedSourceRelay listener) {
        source.completionListeners.add(listener);
    }

    /** Takes the value that the operation produced. */
    public static void deliver(Source source, Object value) {
        source.value = value;
    }

    /** Raises the progress event. */
    public void accept(SourceResult progress) {
        for (SourceListener listener : new ArrayList<SourceListener>(progressListeners)) {
            listener.handle(this, progress);
        }
    }

    /** Takes the result the completed operation gives; it becomes the source's value. */
    public void complete(Object result) {
        this.value = result;
    }
}
