/*
 * Task that passes the queue, callback and user object to its superclass. When notifyOwner runs,
 * it hands the stored queue id to the owner's accept method.
 */
package com.spire.pdf.packages;

public class OwnerBoundTask extends Task {

  public OwnerBoundTask(Task2 owner, MergeableValue queue, CompletionCallback callback,
      Object userObject, Object queueId) {
    super(queue, callback, userObject);
    this.payload = queueId;
    this.owner = owner;
  }

  @Override
  public void notifyOwner() {
    owner.accept(payload);
  }

  // ~ Instance fields ----------------------------------------------------------------------------
  public final Object payload;
  public final Task2 owner;

}
