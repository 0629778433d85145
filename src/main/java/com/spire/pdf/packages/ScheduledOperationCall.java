package com.spire.pdf.packages;

/**
 * The call that {@link ScheduledOperation2#schedule} runs on a thread of its own: the operation's
 * work on the arguments it was given.
 */
public class ScheduledOperationCall extends Task {
    public final ScheduledOperation2 target;
    public final TaggedValue4 args;

    public ScheduledOperationCall(ScheduledOperation2 target, Object value, CompletionCallback callback, Object state, TaggedValue4 args) {
        super(value, callback, state);
        this.target = target;
        this.args = args;
    }

    @Override
    public void execute() {
        this.target.execute(this.args);
    }
}
