package com.spire.pdf.packages;

public class FlushTask extends Step {

    public final OperationCallback action;
    public final CipherHandle scope;

    public FlushTask(CipherHandle scope, OperationCallback action) {
        this.scope = scope;
        this.action = action;
    }

    @Override
    public void execute() {
        action.cloneHandle();
    }
}
