package com.spire.pdf.packages;

/**
 * A call of a dispatcher's process method, made later on the task runner.
 */
public class DispatchInvocation extends Task
{
  public final AbstractDispatcher owner;
  public final Object state;
  public final PdfPrimitive value;

  public DispatchInvocation(AbstractDispatcher owner, MergeableValue mergeable, CompletionCallback callback, Object userState, Object state, PdfPrimitive value) {
    super(mergeable, callback, userState);
    this.owner = owner;
    this.state = state;
    this.value = value;
  }

  @Override
  public void execute() {
    this.owner.process(this.state, this.value);
  }
}
