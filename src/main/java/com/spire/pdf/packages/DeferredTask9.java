/*
 * Runs a deferred step: execute applies the owner to the stored target and hands the outcome back
 * through the owner's setResult.
 */
package com.spire.pdf.packages;

public class DeferredTask9 extends Task {
   public final OperationBase2 owner;
   public final Object target;

   public DeferredTask9(OperationBase2 owner, Object scheduler, CompletionCallback callback, Object state, Object target) {
      super(scheduler, callback, state);
      this.owner = owner;
      this.target = target;
   }

   @Override
   public void execute() {
      this.owner.setResult(this.owner.apply(this.target));
   }
}
