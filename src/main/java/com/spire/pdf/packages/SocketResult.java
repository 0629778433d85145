package com.spire.pdf.packages;

/**
 * The outcome of an asynchronous transfer on a channel: completes once, with the number of bytes
 * moved or the failure, signals its wait handle, and gives the failure back when it is ended.
 */
public class SocketResult implements AsyncResult {
    private final Object state;
    private final Object lock = new Object();
    private Throwable error;
    private Integer count = 0;
    private int errorCode;
    private boolean completed;
    private boolean completedSynchronously;
    private ManualWaiter waitHandle;

    protected SocketResult(Object state, Throwable error) {
        this.state = state;
        this.error = error;
    }

    @Override
    public Object getState() {
        return state;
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
    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    @Override
    public boolean isCompletedSynchronously() {
        return completedSynchronously;
    }

    @Override
    public Object getResult() {
        return count;
    }

    /** The number of bytes moved. */
    public void setValue(Integer count) {
        this.count = count;
    }

    protected int getBytes() {
        return count == null ? 0 : count;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /** Fails the transfer: it completes, and ending it throws the failure. */
    public void setError(Throwable error) {
        this.error = error;
        setCompleted(false);
    }

    public void setCompleted(boolean synchronously) {
        synchronized (lock) {
            if (completed) {
                return;
            }
            completed = true;
            completedSynchronously = synchronously;
            if (waitHandle != null) {
                waitHandle.set();
            }
        }
    }

    /** Throws the failure the transfer completed with, if any. */
    public void rethrowIfFailed() {
        if (error instanceof RuntimeException) {
            throw (RuntimeException) error;
        }
        if (error != null) {
            throw new PdfException(error.getMessage(), error);
        }
    }
}
