/*
 * Runs a list of tasks as one: execute passes the same target and context to each task in the
 * DelegateHolder's list, in list order, and an exception from one task stops the rest.
 */
package com.spire.pdf.packages;

import java.util.List;

public class CompositeVisitor2 extends AbstractAsyncTask {
   public final DelegateHolder delegates;

   public CompositeVisitor2(DelegateHolder holder) {
      this.delegates = holder;
   }

   @Override
   public void execute(Object target, TaskContext context) {
      for(AbstractAsyncTask task : (List<AbstractAsyncTask>)DelegateHolder.getList(this.delegates)) {
         task.execute(target, context);
      }

   }
}
