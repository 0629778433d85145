/*
 * Event handler that, on dispatch, wraps the context's exception, its error flag and the target's
 * handlers in a DeferredResult and delivers it to target.
 */
package com.spire.pdf.packages;

public class EventForwarder2 extends EventHandlerBase
{
  public final ResultSink target;

  public EventForwarder2(final ResultSink target)
  {
     this.target = target;
  }

  @Override
  public void dispatch(final Object event, final BehaviorEventArgs ceContext)
  {
     target.deliver(new DeferredResult(ceContext.getException(), ceContext.hasError(),
                                    ResultSink.handlersOf(target)));
  }
}
