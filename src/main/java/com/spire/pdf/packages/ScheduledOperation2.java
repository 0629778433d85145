/*
 * Base for an operation with a subclass-supplied execute; schedule submits a call to TaskRunner2
 * and returns its handle, while release detaches a handle again.
 */
package com.spire.pdf.packages;

public abstract class ScheduledOperation2 extends AbstractNumber {

  public abstract void execute(TaggedValue4 args);

  public final TaskHandle schedule(TaggedValue4 args,
      CompletionCallback completionCallback, Object userData) {
    return TaskRunner2.submit(
        new ScheduledOperationCall(this, this, completionCallback, userData, args));
  }

  public final void release(TaskHandle taskId) {
    TaskRunner2.detach(this, taskId);
  }
}
