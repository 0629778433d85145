package com.spire.pdf.packages;

/**
 * The call that {@link ActionBase#createTask} runs on a thread of its own: whether the action
 * accepts the codec it was given.
 */
public class ActionAcceptCall extends Task {
    public final ActionBase target;
    public final StreamCodec2 codec;

    public ActionAcceptCall(ActionBase target, Object value, CompletionCallback callback, Object state, StreamCodec2 codec) {
        super(value, callback, state);
        this.target = target;
        this.codec = codec;
    }

    @Override
    public void execute() {
        this.target.accepts(this.codec);
    }
}
