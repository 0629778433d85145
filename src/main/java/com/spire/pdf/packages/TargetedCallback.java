/*
 * Task that, when run, hands its stored payload to its target. The model, listener and callback go
 * to the Task constructor.
 */
package com.spire.pdf.packages;

public class TargetedCallback extends Task {

    public final CallbackTarget target;

    public final CallbackPayload argument;

    public TargetedCallback(CallbackTarget target, MergeableValue model, CompletionCallback listener, Object callback, CallbackPayload info) {
        super(model, listener, callback);
        this.target = target;
        this.argument = info;
    }

    @Override
    public void run() {
        target.deliver(argument);
    }
}
