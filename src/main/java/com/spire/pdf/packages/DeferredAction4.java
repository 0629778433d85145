/*
 * A Task whose run() forwards the stored argument and callback to target.execute. The first three
 * constructor arguments go unchanged to the Task constructor.
 */
package com.spire.pdf.packages;

public class DeferredAction4
  extends Task
{
  public final DeferredAction14 target;
  public final Object argument;
  public final Callback2 callback;
  
  public DeferredAction4(DeferredAction14 owner, MergeableValue mergeable, CompletionCallback completion, Object state, Object arg, Callback2 handler)
  {
    super(mergeable, completion, state);
    target = owner;
    argument = arg;
    callback = handler;
  }
  
  @Override
  public void run()
  {
    target.execute(argument, callback);
  }
}
