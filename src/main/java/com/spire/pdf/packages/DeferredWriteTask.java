/*
 * Stores the arguments of a copy in final fields so that it can run later as a Task. The
 * constructor passes the callback, completion and seed to the base class. execute then replays the
 * stored arguments against the target handler.
 */
package com.spire.pdf.packages;

public class DeferredWriteTask extends Task
{
  public final AbstractWriteHandler target;
  public final byte[] payload;
  public final long payloadOffset;
  public final int length;
  public final byte[] buffer;
  public final long position;
  public final int flags;

  public DeferredWriteTask(AbstractWriteHandler target, MergeableValue callback, CompletionCallback completion, Object seed, byte[] input, long readOffset, int length, byte[] destination, long writeOffset, int options)
  {
    super(callback, completion, seed);
    this.target = target;
    this.payload = input;
    this.payloadOffset = readOffset;
    this.length = length;
    this.buffer = destination;
    this.position = writeOffset;
    this.flags = options;
  }

  @Override
  public void execute()
  {
    // Arguments go out in the constructor's order: source array and offset, length, destination
    // array and offset, then the options.
    this.target.copyAsync(this.payload, this.payloadOffset, this.length, this.buffer, this.position, this.flags);
  }
}
