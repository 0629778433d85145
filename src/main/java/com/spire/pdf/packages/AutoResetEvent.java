package com.spire.pdf.packages;

/**
 * A gate that lets one waiter through each time it is set: waitOne blocks until the event is set
 * and then resets it, so the next waiter blocks again until the next set.
 */
public class AutoResetEvent {
    private boolean signaled;
    private boolean closed;

    public AutoResetEvent(boolean initialState) {
        this.signaled = initialState;
    }

    /** Waits until the event is set, then resets it. */
    public synchronized boolean waitOne() {
        boolean interrupted = false;
        while (!signaled && !closed) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        boolean passed = signaled;
        signaled = false;
        return passed;
    }

    /** Sets the event, releasing one waiter. */
    public synchronized void set() {
        signaled = true;
        notify();
    }

    /** Closes the event, releasing every waiter. */
    public synchronized void close() {
        closed = true;
        notifyAll();
    }
}
