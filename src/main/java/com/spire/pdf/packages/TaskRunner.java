package com.spire.pdf.packages;

public class TaskRunner extends Step
{
   public final CipherHandle source;
   public final OperationCallback handler;

   public TaskRunner(CipherHandle source, OperationCallback handler) {
      this.source = source;
      this.handler = handler;
   }

   @Override
   public void execute() {
      handler.invoke();
   }
}
