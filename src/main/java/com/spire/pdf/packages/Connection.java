package com.spire.pdf.packages;

/**
 * The context that asynchronous work hands its callbacks to: a WriteSession tells it when its
 * operation begins and when it is committed, and posts each callback to it, which runs the
 * callback with its state on a worker of its own.
 */
public class Connection {
    private int pendingOperations;

    /** An operation has begun on this context. */
    public synchronized void begin() {
        this.pendingOperations++;
    }

    /** An operation that began on this context has been committed. */
    public synchronized void commit() {
        if (this.pendingOperations > 0) {
            this.pendingOperations--;
        }
    }

    /** Runs the callback with the state on a worker, without waiting for it. */
    public void write(AbstractSyncTask callback, Object state) {
        callback.scheduleTask(state, null, null);
    }

}
