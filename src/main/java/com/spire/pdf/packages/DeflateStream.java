/*
 * A stream over a Context7 handle. Reads go to decryptRange, beginDecrypt and endPending, and
 * writes go to processRange, beginProcess and endOperation; a RuntimeException from the handle is
 * rethrown as PdfException. The constructor validates the handle, then fixes readable and writable
 * from mode (1 read, 2 write, 3 both). Seeking and size queries throw UnsupportedFeatureException.
 * releaseRef drops the handle once, and the data calls check for disposal first.
 */
package com.spire.pdf.packages;

public class DeflateStream extends InputSource implements Disposable2 {
    private Context7 baseStream;
    /**
     * When true, releaseRef also closes the handle.
     */
    private boolean closeBaseOnDispose;
    /**
     * releaseRef sets this to 0, after which canRead and canWrite both return false.
     */
    private int mode;
    /**
     * Set from canRead and canWrite in the constructor and changed only by the setters, so these
     * fields keep their values after mode is reset.
     */
    private boolean readable;
    private boolean writable;
    private boolean disposed = false;

    public DeflateStream(Context7 handle) {
        // Defaults to mode 3 (read and write), and the handle is left open on dispose.
        this(handle, 3, false);
    }

    public DeflateStream(Context7 handle, int mode) {
        this(handle, mode, false);
    }

    /**
     * Each check throws before any field is assigned, so a rejected handle is never stored.
     */
    public DeflateStream(Context7 handle, int mode, boolean closeBaseStream) {
        if (handle == null) {
            throw new NullValueException(HandlerFactory2.unscramble(""));
        }

        if (handle.getKeySizeChecked() != 1) {
            throw new ArgumentException(EncodeContext.decode(""), HandlerFactory2.unscramble(""));
        }

        if (!handle.isHealthy()) {
            throw new PdfException(EncodeContext.decode(""));
        }

        if (!handle.isAsyncMode()) {
            throw new PdfException(HandlerFactory2.unscramble(""));
        }

        baseStream = handle;
        closeBaseOnDispose = closeBaseStream;
        this.mode = mode;
        readable = (canRead());
        writable = (canWrite());
    }

    public DeflateStream(Context7 handle, boolean closeBaseStream) {
        this(handle, 3, closeBaseStream);
    }

    private void onEvent(Object o, ReferenceNode node) {
        close();
    }

    @Override
    public void setOffset(long offset) {
        throw new UnsupportedFeatureException();
    }

    private void checkNotDisposed() {
        if (disposed) {
            throw new DisposedObjectException(ObjectUtils.getType(this).getFullName());
        }
    }

    /**
     * Static entry point to the private onEvent, which closes the stream.
     */
    public static void dispatchEvent(DeflateStream stream, Object o, ReferenceNode node) {
        stream.onEvent(o, node);
    }

    public void flushBase() {
        baseStream.refreshNative();
    }

    @Override
    public boolean isClosed() {
        return true;
    }

    public void setReadable(boolean b) {
        readable = b;
    }

    @Override
    public int getMark() {
        // A non-positive receive timeout is reported as TimeoutValues.INFINITE instead of its raw
        // value.
        final int value = baseStream.getReceiveTimeout();
        if (value > 0) {
            return value;
        } else {
            return TimeoutValues.INFINITE;
        }
    }

    public boolean hasPendingData() {
        checkNotDisposed();
        return baseStream.getLength() > 0;
    }

    @Override
    public void releaseRef(boolean disposing) {
        if (disposed) {
            return;
        }

        disposed = true;
        if (closeBaseOnDispose && baseStream != null) {
            baseStream.close();
        }
        // After this, checkNotDisposed makes the data calls throw DisposedObjectException.
        baseStream = null;

        mode = 0;
        // Only an explicit dispose unregisters from HandleRegistry; finalize passes false and
        // skips this.
        if (disposing) {
            HandleRegistry.unregister(this);
        }
    }

    public boolean isWritable() {
        return writable;
    }

    public boolean isReadable() {
        return readable;
    }

    @Override
    public void setLength(int value) {
        // Accepts positive values and TimeoutValues.INFINITE. Any other value that is not positive
        // throws before the send timeout is changed.
        if (value <= 0 && value != TimeoutValues.INFINITE) {
            throw new CalendarException("", HandlerFactory2.unscramble(""));
        } else {
            baseStream.setSendTimeout(value);
        }
    }

    @Override
    public boolean canWrite() {
        boolean result;
        if (mode != 3 && mode != 2) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public long getSize() {
        throw new UnsupportedFeatureException();
    }

    @Override
    public long readFrom(long offset, int origin) {
        throw new UnsupportedFeatureException();
    }

    /**
     * Makes a single decryptRange call and returns its count unchanged, so the result can be below
     * count.
     */
    @Override
    public int read(@NonNull @Nullable2 byte[] buffer, int offset, int count) {
        checkNotDisposed();

        if (buffer == null) {
            throw new NullValueException(EncodeContext.decode(""));
        }

        // offset may equal the buffer length, which with count 0 is an empty read.
        if (offset < 0 || offset > ArrayBase2.asVector(buffer).getLength()) {
            throw new CalendarException(HandlerFactory2.unscramble(""));
        }

        if (count < 0 || offset + count > ArrayBase2.asVector(buffer).getLength()) {
            throw new CalendarException(EncodeContext.decode(""));
        }

        // Reading the field once makes the null check and the call use the same reference.
        Context7 handle = baseStream;
        if (handle == null) {
            throw new PdfException(HandlerFactory2.unscramble(""));
        }

        try {
            return handle.decryptRange(buffer, offset, count, 0);
        } catch (RuntimeException e) {
            throw new PdfException(EncodeContext.decode(""), e);
        }
    }

    @Override
    public int getLimit() {
        // Same reporting rule as getMark, here for the send timeout.
        final int value = baseStream.getSendTimeout();
        if (value > 0) {
            return value;
        } else {
            return TimeoutValues.INFINITE;
        }
    }

    @Override
    public boolean isOpen() {
        return false;
    }

    @Override
    public void endWrite(TaskHandle task) {
        checkNotDisposed();

        if (task == null) {
            throw new NullValueException(HandlerFactory2.unscramble(""));
        }

        Context7 handle = baseStream;
        if (handle == null) {
            throw new PdfException(EncodeContext.decode(""));
        }

        try {
            handle.endOperation(task);
            return;
        } catch (RuntimeException e) {
            throw new PdfException(HandlerFactory2.unscramble(""), e);
        }
    }

    public Context7 getBaseStream() {
        return baseStream;
    }

    @Override
    public void finalize() {
        releaseRef(false);
    }

    @Override
    public void flush() {
    }

    /**
     * Levels below -1 throw. Otherwise it starts a repeating, non-fixed-rate PeriodicTimer with a
     * StreamTimerCallback on this stream and a period from TypeUtil.convertValue(level, 9). No
     * field keeps the timer.
     */
    public void applyCompressionLevel(int level) {
        PeriodicTimer timer = null;

        if (level < -1) {
            throw new CalendarException(EncodeContext.decode(""), HandlerFactory2.unscramble(""));
        }
        timer = new PeriodicTimer();

        timer.tickEvent.add(new StreamTimerCallback(this));
        timer.setPeriod(TypeUtil.convertValue(level, 9));
        timer.setFixedRate(false);
        timer.setRunning(true);
    }

    @Override
    public boolean canRead() {
        boolean result;
        if (mode != 3 && mode != 1) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void setPosition(long position) {
        throw new UnsupportedFeatureException();
    }

    @Override
    public void write(byte[] buffer, int offset, int count) {
        int written = 0;
        checkNotDisposed();

        if (buffer == null) {
            throw new NullValueException(HandlerFactory2.unscramble(""));
        }

        if (offset < 0 || offset > ArrayBase2.asVector(buffer).getLength()) {
            throw new CalendarException(EncodeContext.decode(""));
        }

        // Written as count > length - offset, which cannot overflow once offset is known to be in
        // range.
        if (count < 0 || count > ArrayBase2.asVector(buffer).getLength() - offset) {
            throw new CalendarException(HandlerFactory2.unscramble(""));
        }

        Context7 handle = baseStream;
        if (handle == null) {
            throw new PdfException(EncodeContext.decode(""));
        }

        // processRange may take fewer bytes than it is offered, so the loop resumes at offset +
        // written. For example, with count 10 and a first call returning 6, the next call starts
        // at offset + 6 with 4 bytes.
        while (count - written > 0) {
            int position = offset + written;
            int remaining = count - written;
            try {
                written += handle.processRange(buffer, position, remaining, 0);
            } catch (RuntimeException e) {
                throw new PdfException(HandlerFactory2.unscramble(""), e);
            }
        }
    }

    public void setWritable(boolean b) {
        writable = (b);
    }

    @Override
    public void setMark(int value) {
        // Same rule as setLength, applied to the receive timeout.
        if (value <= 0) {
            final int infinite = TimeoutValues.INFINITE;
            if (value != infinite) {
                throw new CalendarException("", EncodeContext.decode(""));
            }
        }

        baseStream.setReceiveTimeout(value);
    }

    @Override
    public TaskHandle beginRead(byte[] buffer, int offset, int count, CompletionCallback callback, Object state) {
        checkNotDisposed();

        if (buffer == null) {
            throw new NullValueException(EncodeContext.decode(""));
        }

        int length = ArrayBase2.asVector(buffer).getLength();
        if (offset < 0 || offset > length) {
            throw new CalendarException(HandlerFactory2.unscramble(""));
        }

        if (count < 0 || offset + count > length) {
            throw new CalendarException(EncodeContext.decode(""));
        }

        Context7 handle = baseStream;
        if (handle == null) {
            throw new PdfException(HandlerFactory2.unscramble(""));
        }

        try {
            return handle.beginDecrypt(buffer, offset, count, 0, callback, state);
        } catch (RuntimeException e) {
            throw new PdfException(EncodeContext.decode(""), e);
        }
    }

    @Override
    public TaskHandle beginWrite(byte[] buffer, int offset, int count, CompletionCallback callback, Object state) {
        checkNotDisposed();

        if (buffer == null) {
            throw new NullValueException(HandlerFactory2.unscramble(""));
        }

        int length = ArrayBase2.asVector(buffer).getLength();
        if (offset < 0 || offset > length) {
            throw new CalendarException(EncodeContext.decode(""));
        }

        if (count < 0 || offset + count > length) {
            throw new CalendarException(HandlerFactory2.unscramble(""));
        }

        Context7 handle = baseStream;
        if (handle == null) {
            throw new PdfException(EncodeContext.decode(""));
        }

        try {
            return handle.beginProcess(buffer, offset, count, 0, callback, state);
        } catch (RuntimeException e) {
            throw new PdfException(HandlerFactory2.unscramble(""), e);
        }
    }

    @Override
    public long getLength() {
        throw new UnsupportedFeatureException();
    }

    @Override
    public int endRead(TaskHandle task) {
        checkNotDisposed();

        if (task == null) {
            throw new NullValueException(EncodeContext.decode(""));
        }

        Context7 handle = baseStream;
        if (handle == null) {
            throw new PdfException(HandlerFactory2.unscramble(""));
        }

        try {
            // Returns whatever count endPending reports for the task.
            return handle.endPending(task);
        } catch (RuntimeException e) {
            throw new PdfException(EncodeContext.decode(""), e);
        }
    }
}
