/*
 * startOperation puts its node, quad and accumulator, with this object as owner, into a
 * DeferredTripleAction and hands it to TaskRunner2.schedule. complete passes a TaskHandle back to
 * TaskRunner2.finish with this object, and subclasses supply computeResult.
 */
package com.spire.pdf.packages;

public abstract class DeferredTask extends AbstractNumber {
    public final TaskHandle startOperation(TreeNode node, LongQuad quad, AffineAccumulator accumulator, CompletionCallback callback, Object state) {
        return TaskRunner2.schedule(new DeferredTripleAction(this, this, callback, state, node, quad, accumulator));
    }

    public abstract int computeResult(TreeNode node, LongQuad quad, AffineAccumulator accumulator);

    public final void complete(TaskHandle handle) {
        TaskRunner2.finish(this, handle);
    }
}
