/*
 * A Task that, when executed, calls invoke on its target with the stored argument and
 * ActionHandler. The CompletionCallback, source and key are passed to Task, while the second
 * handler is kept only for invoke.
 */
package com.spire.pdf.packages;

public class ScheduledAction extends Task {
    public final ActionTarget target;
    public final Object argument;
    public final ActionHandler callback;

    public ScheduledAction(ActionTarget target, MergeableValue source, CompletionCallback callback, Object key, Object argument, ActionHandler callback2) {
        super(source, callback, key);
        this.target = target;
        this.argument = argument;
        this.callback = callback2;
    }

    @Override
    public void execute() {
        this.target.invoke(this.argument, this.callback);
    }
}
