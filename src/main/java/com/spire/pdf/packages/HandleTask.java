package com.spire.pdf.packages;

/**
 * The started form of an {@link EventSourceBase}: run on a task thread, it hands the handler to
 * the event source.
 */
public class HandleTask extends Task {
    public final EventSourceBase owner;
    public final EventHandler handler;

    public HandleTask(EventSourceBase owner, Object scheduler, CompletionCallback callback, Object state, EventHandler handler) {
        super(scheduler, callback, state);
        this.owner = owner;
        this.handler = handler;
    }

    @Override
    public void execute() {
        this.owner.handleEvent(this.handler);
    }
}
