/*
 * Tracks one asynchronous result: signal marks it done under a private lock, sets any wait handle
 * already handed out and invokes the callback, while setException stores the error first and then
 * signals. getWaitHandle creates its ManualWaiter lazily, initialised from done, so a late caller
 * still sees the finished state. isCompleted is separate from isDone and only compares the
 * completed and expected counters.
 */
package com.spire.pdf.packages;

public class AsyncResult2 implements TaskHandle
{
    public int expected;
    public int completed;
    public int total;
    public byte[] buffer;
    public CompletionCallback callback;
    public com.spire.ms.System.Exception exception;
    private Object lock;
    private boolean done;
    private ManualWaiter waitHandle;
    public Object state;

    public AsyncResult2() {
        this.lock = new Object();
    }

    @Override
    public Object getState() {
        return this.state;
    }

    public void setException(final com.spire.ms.System.Exception e) {
        this.exception = e;
        this.signal();
    }

    public void signal() {
        final Object lock = this.lock;
        synchronized (lock) {
            // The done check makes signal idempotent: a second call neither sets the handle nor
            // invokes the callback again.
            if (!this.done) {
                this.done = true;
                if (this.waitHandle != null) {
                    this.waitHandle.set();
                }
                if (this.callback != null) {
                    this.callback.invoke(this, null, null);
                }
            }
        }
    }

    @Override
    public ProcessWaitHandleBase getWaitHandle() {
        final Object lock = this.lock;
        synchronized (lock) {
            if (this.waitHandle == null) {
                this.waitHandle = new ManualWaiter(this.done);
            }
        }
        return this.waitHandle;
    }

    @Override
    public boolean isCompleted() {
        return this.completed == this.expected;
    }

    @Override
    public boolean isDone() {
        synchronized (this.lock) {
            return this.done;
        }
    }
}
