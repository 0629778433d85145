/*
 * An abstract operation whose subclasses supply runInternal. schedule wraps this operation, the
 * continuation, the state and the arguments in a DeferredTask2 and submits it to TaskRunner2,
 * returning the handle. attach hands a handle to TaskRunner2.
 */
package com.spire.pdf.packages;

public abstract class ScheduledOperation extends AbstractNumber {
   public abstract int runInternal(TreeNode node, long runLength, AffineAccumulator accumulator);

   public final void attach(TaskHandle value) {
      TaskRunner2.attachHandle(this, value);
   }

   public final TaskHandle schedule(TreeNode priority, long slot, AffineAccumulator context, CompletionCallback continuation, Object state) {
      return TaskRunner2.submit(new DeferredTask2(this, this, continuation, state, priority, slot, context));
   }
}
