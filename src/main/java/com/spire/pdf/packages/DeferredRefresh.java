/*
 * Task whose execute resolves the stored field name through its lookup and passes the result to
 * KeyedLookupBase.applyResolved with that same lookup.
 */
package com.spire.pdf.packages;

public class DeferredRefresh extends Task
{
  public final KeyedLookupBase lookup;
  public final String fieldName;

  public DeferredRefresh(KeyedLookupBase lookup, AsyncScheduler scheduler, CompletionCallback callback, Object state, String fieldName)
  {
    super(scheduler, callback, state);
    this.lookup = lookup;
    this.fieldName = fieldName;
  }

  @Override
  public void execute() {
    KeyedLookupBase.applyResolved(this.lookup, this.lookup.resolve(this.fieldName));
  }
}
