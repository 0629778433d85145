/*
 * Deferred step that, when executed, stores the source node's instance into the target node at the
 * stored indices, with the index array kept by reference.
 */
package com.spire.pdf.packages;

public class IndexedInvoker extends InvokerBase {
   private int[] indices;

   public IndexedInvoker(DeserializationNode target, int[] indices, DeserializationNode source) {
      super(target, source);
      this.indices = indices;
   }

   @Override
   public void execute(InvocationState state) {
      this.target.setArrayElements(state, this.source.instance, this.indices);
   }
}
