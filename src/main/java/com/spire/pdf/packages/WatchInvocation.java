package com.spire.pdf.packages;

/** The work a value watcher queues for an event: it hands the event's state to the watcher. */
public class WatchInvocation extends Task {
    public final AbstractValueWatcher owner;
    public final Object state;

    public WatchInvocation(AbstractValueWatcher owner, Object value, CompletionCallback callback,
            Object context, Object state) {
        super(value, callback, context);
        this.owner = owner;
        this.state = state;
    }

    @Override
    public void execute() {
        this.owner.handleValue(this.state);
    }
}
