/*
 * A Step whose flush forwards to the OperationCallback fixed at construction.
 */
package com.spire.pdf.packages;

public class FlushAction extends Step {
    public final OperationCallback target;

    public FlushAction(OperationCallback target) {
        this.target = target;
    }

    @Override
    public void flush() {
        this.target.flush();
    }
}
