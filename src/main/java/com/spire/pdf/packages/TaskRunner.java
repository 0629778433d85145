/*
 * A Step whose execute calls the stored OperationCallback's invoke, with a Context7 kept
 * alongside.
 */
package com.spire.pdf.packages;

public class TaskRunner extends Step
{
   public final Context7 source;
   public final OperationCallback handler;

   public TaskRunner(Context7 source, OperationCallback handler) {
      this.source = source;
      this.handler = handler;
   }

   @Override
   public void execute() {
      handler.invoke();
   }
}
