/*
 * A Task whose execute compares the stored key and value with the comparator's compareValues and
 * hands the result to the same comparator's setResult. The mergeable value, callback and state go
 * unchanged to Task.
 */
package com.spire.pdf.packages;

public class DeferredCall4 extends Task {
   public final AsyncComparator target;
   public final Object keyArg;
   public final Object valueArg;

   public DeferredCall4(AsyncComparator comparator, MergeableValue mergeable, CompletionCallback callback, Object state, Object key, Object value) {
      super(mergeable, callback, state);
      this.target = comparator;
      this.keyArg = key;
      this.valueArg = value;
   }

   @Override
   public void execute() {
      this.target.setResult(this.target.compareValues(this.keyArg, this.valueArg));
   }
}
