package com.spire.pdf.packages;

/**
 * A handle that threads wait on until it is set, as an operation's or a process's wait handle:
 * once set it lets every waiter through until it is reset.
 */
public class ProcessWaitHandleBase {
    private boolean signaled;

    public ProcessWaitHandleBase() {
        this(false);
    }

    public ProcessWaitHandleBase(boolean initialState) {
        this.signaled = initialState;
    }

    /** Waits until the handle is set. */
    public boolean waitOne() {
        return waitOne(-1);
    }

    /**
     * Waits until the handle is set, or at most the given milliseconds (no limit when
     * negative); whether it was set.
     */
    public synchronized boolean waitOne(long timeoutMillis) {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        boolean interrupted = false;
        while (!signaled) {
            long left = timeoutMillis < 0 ? 0 : deadline - System.currentTimeMillis();
            if (timeoutMillis >= 0 && left <= 0) {
                break;
            }
            try {
                wait(left);
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        return signaled;
    }

    public boolean await() {
        return waitOne();
    }

    /** Sets the handle, releasing every waiter. */
    public synchronized void set() {
        signaled = true;
        notifyAll();
    }
}
