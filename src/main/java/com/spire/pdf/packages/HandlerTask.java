package com.spire.pdf.packages;

/**
 * The scheduled form of a {@link TaskHandler}: run on a task thread, it hands the event data, the
 * write session and the result to the handler.
 */
public class HandlerTask extends Task {
    public final TaskHandler owner;
    public final Object eventData;
    public final WriteSession writeSession;
    public final AbstractSyncTask asyncResult;

    public HandlerTask(TaskHandler owner, Object scheduler, CompletionCallback callback, Object state, Object eventData,
            WriteSession writeSession, AbstractSyncTask asyncResult) {
        super(scheduler, callback, state);
        this.owner = owner;
        this.eventData = eventData;
        this.writeSession = writeSession;
        this.asyncResult = asyncResult;
    }

    @Override
    public void execute() {
        this.owner.handleEvent(this.eventData, this.writeSession, this.asyncResult);
    }
}
