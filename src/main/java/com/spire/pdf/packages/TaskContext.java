package com.spire.pdf.packages;

/**
 * The state of one asynchronous operation as its starter and its steps see it: the callback
 * and state that the starter handed in, whether the operation has finished, whether it finished
 * on the thread that started it, and the error it ended with. Finishing sets the wait handle
 * and calls the callback once; clearing the state makes the context ready for another run.
 */
public class TaskContext implements TaskHandle {
    private final CompletionCallback callback;
    private final Object state;
    private final Object lock = new Object();
    private boolean completed;
    private boolean blocking;
    private com.spire.ms.System.Exception error;
    private ManualWaiter waitHandle;

    /** The painter a render step draws with, and the operation its outcome is reported to. */
    public Painter painter;
    public TaskContext result;

    public TaskContext(CompletionCallback callback, Object state) {
        this.callback = callback;
        this.state = state;
    }

    /** Whether the operation finished on the thread that started it. */
    public boolean isBlocking() {
        return this.blocking;
    }

    @Override
    public boolean isCompletedSynchronously() {
        return this.blocking;
    }

    public boolean hasError() {
        return this.error != null;
    }

    public com.spire.ms.System.Exception getError() {
        return this.error;
    }

    /** Finishes the operation with an error. */
    public void setError(boolean blocking, com.spire.ms.System.Exception error) {
        this.error = error;
        updateOpen(blocking);
    }

    /** Marks the operation finished, synchronously or not, and releases its waiters. */
    public void updateOpen(boolean blocking) {
        synchronized (this.lock) {
            this.blocking = blocking;
            this.completed = true;
            if (this.waitHandle != null) {
                this.waitHandle.set();
            }
        }
    }

    /** Finishes the operation and hands it to the starter's callback. */
    public void complete(boolean blocking) {
        updateOpen(blocking);
        flushOutput();
    }

    /** Finishes the operation with an error and hands it to the starter's callback. */
    public void fail(boolean blocking, com.spire.ms.System.Exception error) {
        setError(blocking, error);
        flushOutput();
    }

    /** Hands the finished operation to the starter's callback. */
    public void flushOutput() {
        if (this.callback != null) {
            this.callback.invoke(this);
        }
    }

    /** Makes the context ready for another run. */
    public void clearState() {
        synchronized (this.lock) {
            this.completed = false;
            this.blocking = false;
            this.error = null;
            this.waitHandle = null;
        }
    }

    @Override
    public boolean isCompleted() {
        synchronized (this.lock) {
            return this.completed;
        }
    }

    @Override
    public ProcessWaitHandleBase getWaitHandle() {
        synchronized (this.lock) {
            if (this.waitHandle == null) {
                this.waitHandle = new ManualWaiter(this.completed);
            }
            return this.waitHandle;
        }
    }

    @Override
    public Object getState() {
        return this.state;
    }
}
