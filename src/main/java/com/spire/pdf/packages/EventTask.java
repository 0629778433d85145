package com.spire.pdf.packages;

/**
 * A call of an event source's handleEvent, made later on the task runner.
 */
public class EventTask extends Task
{
  public final EventSource owner;
  public final short kind;
  public final long first;
  public final long second;

  public EventTask(EventSource owner, MergeableValue mergeable, CompletionCallback callback, Object state, short kind, long first, long second) {
    super(mergeable, callback, state);
    this.owner = owner;
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public void execute() {
    this.owner.handleEvent(this.kind, this.first, this.second);
  }
}
