/*
 * Read-only, non-seekable stream that serves bytes first from an in-memory array and then from an
 * inner InputSource, under an optional overall byte limit. read and beginRead both go through
 * copyChunk, which checks the arguments and copies from data. Only when copyChunk returns 0 do
 * they turn to inner. Every byte served from either source reduces a positive limit. close only
 * sets a flag that makes later reads throw ObjectDisposedException.
 */
package com.spire.pdf.packages;

/**
 * An InputStream that limits its read operations to a maximum length.
 */
public class BoundedInputStream extends InputSource
{
    private InputSource inner;
    private byte[] data;
    /**
     * position is the next index into data, and remaining counts the buffered bytes not yet
     * served.
     */
    private int position, remaining;
    /**
     * A negative limit (the four-argument constructor passes -1) means no cap, 0 means the cap is
     * used up, and a positive value counts the bytes still allowed.
     */
    private long limit;
    private boolean closed;

    public BoundedInputStream(InputSource inner, byte[] data, int position, int length)
    {
        this(inner, data, position, length, -1);
    }
    public BoundedInputStream(InputSource inner, byte[] data, int position, int length, long rangeLength)
    {
        this.inner=inner;
        this.data=data;
        this.position=position;
        remaining=length;
        limit=rangeLength;
    }

    @Override
    public boolean canWrite()
    {
        return(false);
    }

    @Override
    public boolean canRead()
    {
        return(true);
    }

    @Override
    public boolean canSeek()
    {
        return(false);
    }

    @Override
    public long getLength()
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public long getPosition()
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void setPosition(long value)
    {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void setOffset(long value)
    {
        throw new UnsupportedFeatureException();
    }

    // Serves a read from the buffered data; -1 once the range limit is used up.
    private int copyChunk(byte[] buffer, int offset, int length)
    {
        if (buffer == null)
        {
            throw new NullValueException(ResourceStrings.unscramble(""));
        }

        if (offset < 0)
        {
            throw new CalendarException(ArrayUtils9.decode(""),
                    ResourceStrings.unscramble(""));
        }

        if (length < 0)
        {
            throw new CalendarException(ArrayUtils9.decode(""),
                    ResourceStrings.unscramble(""));
        }

        if (offset > buffer.length)
        {
            throw new ArgumentException(ArrayUtils9.decode(""));
        }

        if (offset > buffer.length - length)
        {
            throw new ArgumentException(ResourceStrings.unscramble(""));
        }

        // Returns -1 only when the cap is spent, and 0 when the buffered bytes are gone, which
        // tells callers to use inner.
        if (limit == 0) return(-1);
        if (remaining == 0) return(0);

        // For example, remaining 10, length 4 and limit 3 give read = 3.
        int read = PdfMath.minInt(remaining, length);
        if (limit > 0)
        {
            read = TypeUtil.narrow(PdfMath.minLong(read, limit), 11);
        }

        // Also clips to the bytes data actually holds past position, in case remaining exceeds
        // them.
        if (position > data.length - read)
        {
            read = PdfMath.minInt(read, data.length - position);
        }

        if (read == 0) return(0);

        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(data), position, ArrayBase2.asVector(buffer), offset, read);

        position += read;
        remaining -= read;
        // A negative limit is left as it is, so an uncapped stream stays uncapped.
        if (limit > 0) limit = (limit - read);

        return(read);
    }

    @Override
    public int read(byte[] buffer, int offset, int length)
    {
        if (closed) throw new ObjectDisposedException(TypeUtil.wrapperOf(BoundedInputStream.class).toString());

        int read = copyChunk(buffer, offset, length);
        switch (read)
        {
            // A spent cap is reported to the caller as 0 bytes; a 0 from the buffer falls through
            // to inner.
            case -1:
                return(0);
            case 0:
                break;
            default:
                return(read);
        }

        read = inner.read(buffer, offset, length);
        if (read > 0 && limit > 0) limit = (limit - read);
        return(read);
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public int endRead(TaskHandle taskHandle) {
        if (closed) throw new ObjectDisposedException(TypeUtil.wrapperOf(BoundedInputStream.class).toString());
        if (taskHandle == null) throw new NullValueException(ArrayUtils9.decode(""));

        // Handles that beginRead built from buffered data are finished here: this waits if they
        // are not done and returns their completed count. Any other handle goes to inner.
        if (TypeUtil.isInstanceOf(taskHandle, AsyncResult2.class)) {
            AsyncResult2 result = (AsyncResult2) taskHandle;
            if (!taskHandle.isDone()) {
                taskHandle.getWaitHandle().waitOne();
            }

            return result.completed;
        }

        int result = inner.endRead(taskHandle);
        if (limit > 0 && result > 0) limit = (limit - result);
        return result;
    }

    @Override
    public long readFrom(long position, int offset) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void endWrite(TaskHandle taskHandle) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void flush() {

    }

    @Override
    public TaskHandle beginRead(byte[] buffer, int offset, int count, CompletionCallback callback, Object state) {
        if (closed) throw new ObjectDisposedException(TypeUtil.wrapperOf(BoundedInputStream.class).toString());

        int read = copyChunk(buffer, offset, count);
        switch (read)
        {
            case 0:
                // With the buffer used up, count is lowered to the remaining cap before
                // delegating; for example, limit 100 and count 4096 ask inner for 100.
                if (limit >= 0 && count > limit)
                    count = TypeUtil.narrow(Long.valueOf(PdfMath.minLong(Integer.MAX_VALUE,limit)),11);
                return inner.beginRead(buffer,offset,count,callback,state);
        }

        // Reached for buffered reads and for a spent cap, where copyChunk's -1 is clamped to 0
        // completed bytes; the result is signalled at once.
        AsyncResult2 asyncResult = new AsyncResult2();
        asyncResult.buffer = buffer;
        asyncResult.total = offset;
        asyncResult.expected = count;
        asyncResult.callback = callback;
        asyncResult.state = state;
        asyncResult.completed = PdfMath.maxInt(0,read);
        asyncResult.signal();
        return asyncResult;
    }

    @Override
    public TaskHandle beginWrite(byte[] buffer, int offset, int count, CompletionCallback callback, Object state) {
        throw new UnsupportedFeatureException();
    }
}
