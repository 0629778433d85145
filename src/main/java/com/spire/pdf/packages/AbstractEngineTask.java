/*
 * Builds an AttributeProvider request in the background. scheduleTask wraps this task, the
 * callback, the state and the inputs in a DeferredTask8 and starts it through TaskRunner2. await
 * waits on the handle through TaskRunner2 and returns the result stored by dispatchReply.
 */
package com.spire.pdf.packages;

public abstract class AbstractEngineTask extends AbstractNumber {
   public abstract AttributeProvider createRequest(Object input, AsyncValue value);

   public final AttributeProvider await(TaskHandle handle) {
      TaskRunner2.waitFor(this, handle);
      // If the stored result is not an AttributeProvider, this cast throws ClassCastException.
      return (AttributeProvider)this.getResult();
   }

   public final TaskHandle scheduleTask(Object input, AsyncValue value, CompletionCallback callback, Object state) {
      return TaskRunner2.start(new DeferredTask8(this, this, callback, state, input, value));
   }

   public static void dispatchReply(AbstractEngineTask task, Object result) {
      task.setResult(result);
   }
}
