/*
 * A task that holds a target, a parameter and a callback, and when executed passes the parameter
 * and callback to the target's invoke method; the value, completion callback and state go to the
 * Task superclass.
 */
package com.spire.pdf.packages;

public class CallbackTask5 extends Task {
    public final Callback2 callback;
    public final CallbackTarget target;
    public final Object param;

    public CallbackTask5(CallbackTarget target, MergeableValue value, CompletionCallback completion, Object state, Object param, Callback2 callback) {
        super(value, completion, state);
        this.target = target;
        this.param = param;
        this.callback = callback;
    }

    @Override
    public void execute() {
        this.target.invoke(this.param, this.callback);
    }
}
