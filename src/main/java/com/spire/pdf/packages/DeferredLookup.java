package com.spire.pdf.packages;

/**
 * The handle of a host-name lookup that runs on its own: it keeps the entry the lookup found or
 * the error it failed with, lets waiters through once either is known, and then calls the
 * callback its starter gave.
 */
public class DeferredLookup implements TaskHandle {

    private final CompletionCallback callback;
    private final Object state;
    private final Object lock = new Object();
    private boolean done;
    private boolean synchronous;
    private NamedEntries result;
    private RuntimeException error;
    private ManualWaiter waitHandle;

    public DeferredLookup(CompletionCallback callback, Object state) {
        this.callback = callback;
        this.state = state;
    }

    /** Finishes the lookup with the entry it found. */
    public void complete(boolean synchronous, NamedEntries result) {
        this.result = result;
        finish(synchronous);
    }

    /** Finishes the lookup with the error it failed with. */
    public void fail(boolean synchronous, RuntimeException error) {
        this.error = error;
        finish(synchronous);
    }

    private void finish(boolean synchronous) {
        synchronized (lock) {
            if (done) {
                return;
            }
            done = true;
            this.synchronous = synchronous;
            if (waitHandle != null) {
                waitHandle.signal();
            }
        }
        if (callback != null) {
            callback.invoke(this);
        }
    }

    @Override
    public boolean isCompleted() {
        synchronized (lock) {
            return done;
        }
    }

    @Override
    public boolean isCompletedSynchronously() {
        return synchronous;
    }

    @Override
    public ProcessWaitHandleBase getWaitHandle() {
        synchronized (lock) {
            if (waitHandle == null) {
                waitHandle = new ManualWaiter(done);
            }
            return waitHandle;
        }
    }

    @Override
    public Object getState() {
        return state;
    }

    @Override
    public NamedEntries getResult() {
        return result;
    }

    public RuntimeException getError() {
        return error;
    }
}
