/*
 * A Task whose execute hands the stored target and VisitorContext to the owner Subscriber's
 * onEvent; the factory, completion and state go to the Task base.
 */
package com.spire.pdf.packages;

public class PendingOperation extends Task {
    public final Subscriber owner;
    public final Object target;
    public final VisitorContext callback;

    public PendingOperation(Subscriber owner, MergeableValue factory, CompletionCallback completion, Object state, Object target, VisitorContext context) {
        super(factory, completion, state);
        this.owner = owner;
        this.target = target;
        this.callback = context;
    }

    @Override // com.spire.pdf.packages.Task
    public void execute() {
        this.owner.onEvent(this.target, this.callback);
    }
}
