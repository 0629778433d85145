package com.spire.pdf.packages;

/**
 * The result of an accept that also reads the first bytes the accepted connection sends: the
 * connection it was accepted into, the bytes read and their count, or the failure; it completes
 * once and then lets its waiters through.
 */
public class CloneResult implements FailureListener {
    private final Context7 handle;
    private final Object state;
    private final Object lock = new Object();
    private Throwable error;
    private byte[] buffer = new byte[0];
    private Integer transferred = 0;
    private boolean completed;
    private ManualWaiter waitHandle;

    public CloneResult(Context7 handle, Object state, Throwable error) {
        this.handle = handle;
        this.state = state;
        this.error = error;
    }

    /** The connection the accept was made into. */
    public Context7 getHandle() {
        return handle;
    }

    public byte[] getBytes() {
        return buffer;
    }

    public int getTransferred() {
        return transferred == null ? 0 : transferred;
    }

    @Override
    public void setBuffer(byte[] buffer) {
        this.buffer = buffer;
    }

    @Override
    public void setBytesTransferred(Integer count) {
        this.transferred = count;
    }

    @Override
    public void setCompleted(boolean completed) {
        synchronized (lock) {
            if (!completed || this.completed) {
                return;
            }
            this.completed = true;
            if (waitHandle != null) {
                waitHandle.set();
            }
        }
    }

    /** Fails the accept: it completes, and ending it throws the failure. */
    @Override
    public void setException(Throwable error) {
        this.error = error;
        setCompleted(true);
    }

    /** Throws the failure the accept completed with, if any. */
    public void rethrowIfFailed() {
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error != null) {
            throw new PdfException(error.getMessage(), error);
        }
    }

    @Override
    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public ProcessWaitHandleBase getWaitHandle() {
        synchronized (lock) {
            if (waitHandle == null) {
                waitHandle = new ManualWaiter(completed);
            }
            return waitHandle;
        }
    }

    @Override
    public Object getState() {
        return state;
    }

    @Override
    public Object getResult() {
        return handle;
    }
}
