/*
 * A Task that, when it executes, passes its stored value and target to the owner's apply; the
 * mergeable value, callback and state go to Task.
 */
package com.spire.pdf.packages;

public class DeferredAction extends Task
{
  public final ObservableBinding owner;
  public final Object value;
  public final PdfObjectHolder target;

  public DeferredAction(ObservableBinding owner, MergeableValue mergeable, CompletionCallback callback, Object state, Object value, PdfObjectHolder target) {
    super(mergeable, callback, state);
    this.owner = owner;
    this.value = value;
    this.target = target;
  }

  @Override
  public void execute() {
    this.owner.apply(this.value, this.target);
  }
}
