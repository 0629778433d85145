/*
 * When executed, asks the owner to build a response from the stored argument and key, then returns
 * it through AbstractEngineTask.dispatchReply.
 */
package com.spire.pdf.packages;

public class DeferredTask8 extends Task {
  public final AbstractEngineTask owner;
  public final Object argument;
  public final AsyncValue key;

  public DeferredTask8(AbstractEngineTask owner, MergeableValue priority, CompletionCallback data, Object sender, Object argument, AsyncValue listener) {
    super(priority, data, sender);
    this.owner = owner;
    this.argument = argument;
    this.key = listener;
  }

  @Override
  public void execute() {
    Object response = owner.createRequest(argument, key);
    AbstractEngineTask.dispatchReply(owner, response);
  }
}
