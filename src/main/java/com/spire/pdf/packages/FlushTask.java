/*
 * A Step whose execute calls cloneHandle on the OperationCallback it was built with; the scope is
 * only stored.
 */
package com.spire.pdf.packages;

public class FlushTask extends Step {

    public final OperationCallback action;
    public final Context7 scope;

    public FlushTask(Context7 scope, OperationCallback action) {
        this.scope = scope;
        this.action = action;
    }

    @Override
    public void execute() {
        action.cloneHandle();
    }
}
