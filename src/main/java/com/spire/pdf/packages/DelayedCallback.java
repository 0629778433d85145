package com.spire.pdf.packages;

/**
 * Scheduled callback
 */
public class DelayedCallback extends Task {
  /**
   * Owner
   */
  public final TaskSchedulerBase owner;

  /**
   * Timeout
   */
  public final long timeout;

  /**
   * Ctor
   * @param owner
   * @param scheduler
   * @param callback
   * @param state
   * @param timeout
   */
  public DelayedCallback(TaskSchedulerBase owner, MergeableValue scheduler, CompletionCallback callback, Object state, long timeout) {
    super(scheduler, callback, state);
    this.owner = owner;
    this.timeout = timeout;
  }

  @Override
  public void fire() {
    owner.getNode(timeout);
  }
}
