package com.spire.pdf.packages;

/**
 * The wait handle of an asynchronous operation: once set (when the operation completes) it
 * stays set and lets every waiter through.
 */
public class ManualWaiter extends ProcessWaitHandleBase {
    private boolean signaled;

    public ManualWaiter(boolean initialState) {
        this.signaled = initialState;
    }

    /** Waits until the handle is set. */
    public synchronized boolean waitOne() {
        boolean interrupted = false;
        while (!signaled) {
            try {
                wait();
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    /** Sets the handle, releasing every waiter. */
    public synchronized void set() {
        signaled = true;
        notifyAll();
    }

    public void signal() {
        set();
    }
}
