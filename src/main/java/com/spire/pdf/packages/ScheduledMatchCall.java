package com.spire.pdf.packages;

/**
 * The call that {@link CallbackBase#scheduleCall} runs on a thread of its own: whether the target
 * matches the kind and id, kept as the target's result for the end of the call to read.
 */
public class ScheduledMatchCall extends Task {
    public final CallbackBase target;
    public final String kind;
    public final String id;

    public ScheduledMatchCall(CallbackBase target, Object value, CompletionCallback callback, Object state, String kind, String id) {
        super(value, callback, state);
        this.target = target;
        this.kind = kind;
        this.id = id;
    }

    @Override
    public void execute() {
        this.target.setResult(Boolean.valueOf(this.target.matches(this.kind, this.id)));
    }
}
