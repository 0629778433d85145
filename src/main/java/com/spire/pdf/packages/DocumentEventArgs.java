package com.spire.pdf.packages;

/** A handler of an {@link EventSource4}'s document event: it is handed the source and the event's data. */
public abstract class DocumentEventArgs {

    public abstract void handle(Object sender, EventArgs args);
}
