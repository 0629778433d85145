/*
 * A Task that keeps a handler with its argument and callback; run passes both to the handler's
 * invoke, while key, completion callback and state go to Task.
 */
package com.spire.pdf.packages;

public class DeferredAction6 extends Task {
    public final ActionHandler handler;
    public final Object argument;
    public final Callback2 args;

    public DeferredAction6(ActionHandler handler, MergeableValue key, CompletionCallback callback, Object state, Object argument, Callback2 args) {
        super(key, callback, state);
        this.handler = handler;
        this.argument = argument;
        this.args = args;
    }

    @Override
    public void run() {
        handler.invoke(argument, args);
    }
}
