/*
 * Defers one raw write: it captures a writer and a slice of a byte array along with the task
 * options, and execute later passes that same slice to the writer.
 */
package com.spire.pdf.packages;

public class BufferedWriteTask
  extends Task
{
  public final AsyncByteWriter writer;
  public final byte[] data;
  public final int offset;
  public final int length;
  
  public BufferedWriteTask(AsyncByteWriter writer, MergeableValue options, CompletionCallback callback, Object state, byte[] data, int offset, int length)
  {
    super(options, callback, state);
    this.writer = writer;
    this.data = data;
    this.offset = offset;
    this.length = length;
  }
  
  @Override
  public void execute()
  {
    writer.writeRaw(data, offset, length);
  }
}
