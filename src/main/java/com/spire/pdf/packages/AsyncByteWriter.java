/*
 * Starts a write on a background task and finishes it later. scheduleWrite wraps the buffer range,
 * callback and state in a BufferedWriteTask and passes it to TaskRunner2.begin. completeWrite
 * hands the returned handle back to TaskRunner2.end.
 */
package com.spire.pdf.packages;

public abstract class AsyncByteWriter extends com.spire.pdf.packages.AbstractNumber
{
    public abstract void writeRaw(byte[] buffer, int offset, int count);

    public final TaskHandle scheduleWrite(byte[] buffer, int offset, int count, CompletionCallback callback, Object state)
    {
        return com.spire.pdf.packages.TaskRunner2.begin(new BufferedWriteTask(this, this, callback, state, buffer, offset, count));
    }

    public final void completeWrite(TaskHandle handle) { com.spire.pdf.packages.TaskRunner2.end(this, handle); }

    public final com.spire.pdf.packages.ByteSink2 context;

    private AsyncByteWriter(com.spire.pdf.packages.ByteSink2 sink)
    {
        this.context = sink;
    }

    public AsyncByteWriter(com.spire.pdf.packages.ByteSink2 sink, com.spire.pdf.packages.WrappingReader reader)
    {
        // The reader argument is not stored; only the sink reaches the context field.
        this(sink);
    }
}
