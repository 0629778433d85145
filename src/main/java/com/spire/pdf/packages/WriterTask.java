/*
 * A Task that also holds a FlushTarget; flushWriter only calls that writer's flush, and the other
 * arguments go to Task.
 */
package com.spire.pdf.packages;

public class WriterTask extends Task {
    public final FlushTarget writer;

    public WriterTask(FlushTarget writer, MergeableValue value, CompletionCallback callback, Object state) {
        super(value, callback, state);
        this.writer = writer;
    }

    @Override
    public void flushWriter() {
        this.writer.flush();
    }
}
