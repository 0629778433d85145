/*
 * A Task whose execute forwards the stored argument and handler to the owner's execute; the
 * mergeable value, callback and return value go unchanged to Task's constructor.
 */
package com.spire.pdf.packages;

public class DeferredCall6 extends Task
{
  public final AbstractTask owner;
  public final Object argument;
  public final AttributeNode handler;

  public DeferredCall6(AbstractTask owner,
    MergeableValue mergeable, CompletionCallback callback,
    Object retval, Object argument, AttributeNode handler)
  {
    super(mergeable, callback, retval);
    this.owner = owner;
    this.argument = argument;
    this.handler = handler;
  }

  @Override
  public void execute()
  {
    owner.execute(argument, handler);
  }
}
