package com.spire.pdf.packages;

public class DeferredUpdateTask extends Task
{
   public final DeferredTask10 owner;
   public final IpAddress2 handle;

   public DeferredUpdateTask(DeferredTask10 deferredTask,
         MergeableValue value, CompletionCallback callback,
         Object state, IpAddress2 address)
   {
      super(value, callback, state);
      this.owner = deferredTask;
      this.handle = address;
   }

   @Override
   public void execute()
   {
      DeferredTask10.dispatchValue(this.owner,
            this.owner.transform(this.handle));
   }
}
