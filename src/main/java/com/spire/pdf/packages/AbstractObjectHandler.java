/*
 * Base for handlers that run invoke directly, or through invokeAsync, which submits a DeferredCall
 * to TaskRunner2 and returns its TaskHandle.
 */
package com.spire.pdf.packages;

public abstract class AbstractObjectHandler
  extends AbstractNumber
{
  public final void attach(TaskHandle handle)
  {
    TaskRunner2.bind(this, handle);
  }

  public final TaskHandle invokeAsync(Object target, HandlerContext context, CompletionCallback callback, Object state)
  {
    return TaskRunner2.submit(new DeferredCall(this, this, callback, state, target, context));
  }

  public abstract void invoke(Object target, HandlerContext context);
}
