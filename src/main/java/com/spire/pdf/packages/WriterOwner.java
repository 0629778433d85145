package com.spire.pdf.packages;

/**
 * Holds the event handler that schema events go to; a {@link DelegatingHandler4} hands each
 * event to the handler held at the time, so the handler can be set after the events are wired.
 */
public class WriterOwner {
    public ObjectWriter2 writer = new ObjectWriter2();
}
