package com.spire.pdf.packages;

/**
 * A call of a reactive source's event method, made later on the task runner.
 */
public class Observer extends Task
{
  public final ReactiveSource owner;
  public final Object value;
  public final ContextHolder2 context;

  public Observer(ReactiveSource owner, MergeableValue mergeable, CompletionCallback callback, Object userState, Object value, ContextHolder2 context) {
    super(mergeable, callback, userState);
    this.owner = owner;
    this.value = value;
    this.context = context;
  }

  @Override
  public void execute() {
    this.owner.onEvent(this.value, this.context);
  }
}
