/*
 * Reads a header through a StreamReader4 and keeps the end position it implies. start must run
 * before the getters mean anything. It records the stream's getLength value as a base, reads the
 * count, registers the reader with the pending queue, then reads delay and limit. resetDeadline
 * seeks the stream to base plus delay.
 */
package com.spire.pdf.packages;

@Experimental
public class TimeoutTracker {
  private StreamReader4 context;
  
  private long deadline;
  
  private int delay;
  
  private int limit;
  
  private int count;
  
  private PendingQueue pending = new PendingQueue();
  
  public void start() {
    // The base is taken before any read, so the reads inside start do not shift it; e.g. base 100
    // and delay 20 give deadline 120.
    long startPos = this.context.getStream().getLength();
    this.count = this.context.readCount();
    this.pending.register(this.context);
    this.delay = this.context.readInt();
    this.limit = this.context.readInt();
    this.deadline = startPos + this.delay;
  }
  
  public void resetDeadline() {
    this.context.getStream().setPosition(this.deadline);
  }
  
  public TimeoutTracker(StreamReader4 context) {
    this.context = context;
  }
  
  public StreamReader4 getContext() {
    return this.context;
  }
  
  public int getDelay() {
    return this.delay;
  }
  
  public PendingQueue getPending() {
    return this.pending;
  }
  
  /**
   * Deadline minus the stream's current getLength value, cast to int; it turns negative once the
   * length passes the deadline.
   */
  public int getRemaining() {
    return (int)(this.deadline - this.context.getStream().getLength());
  }
  
  public int getLimit() {
    return this.limit;
  }
  
  public long getDeadline() {
    return this.deadline;
  }
  
  public int getCount() {
    return this.count;
  }
}
