package com.spire.pdf.packages;

/**
 * The asynchronous read of a stream: a read is started on a thread of its own and its end waited
 * for, giving the number of bytes the subclass's {@link #readInto} read (the reading twin of
 * {@link AsyncByteWriter}).
 */
public abstract class ReaderBase extends AbstractNumber {

    /** Made over the stream the subclass reads (and the writer of the same stream, if any). */
    public ReaderBase(InputSource source, AsyncByteWriter writer) {
    }

    /** Reads up to count bytes into the buffer, giving the number read. */
    public abstract int readInto(byte[] buffer, int offset, int count);

    public final TaskHandle scheduleRead(byte[] buffer, int offset, int count, CompletionCallback callback, Object state) {
        return TaskRunner2.begin(new ReadTask(this, callback, state, buffer, offset, count));
    }

    /** Waits for the read the handle stands for to end, and gives the number of bytes it read. */
    public final int completeRead(TaskHandle handle) {
        TaskRunner2.end(this, handle);
        return ((Integer) getResult()).intValue();
    }

    private static final class ReadTask extends Task {
        private final ReaderBase reader;
        private final byte[] data;
        private final int offset;
        private final int length;

        ReadTask(ReaderBase reader, CompletionCallback callback, Object state, byte[] data, int offset, int length) {
            super(reader, callback, state);
            this.reader = reader;
            this.data = data;
            this.offset = offset;
            this.length = length;
        }

        @Override
        public void execute() {
            reader.setResult(Integer.valueOf(reader.readInto(data, offset, length)));
        }
    }
}
