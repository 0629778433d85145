package com.spire.pdf.packages;

/**
 * A thread of a {@link ThreadPool}: it puts itself among the pool's idle threads,
 * waits for a task, runs it, tells the waiting caller through the lock object it
 * was given, and goes back to the pool. What a task throws is left with the pool,
 * which throws it to its caller later.
 */
public class WorkerThread extends Thread {
    private final ThreadPool pool;
    private final int index;
    private Task task;
    private Object lock;
    private boolean notifyAll;

    public WorkerThread(ThreadPool pool, int index, String name) {
        super(name);
        this.pool = pool;
        this.index = index;
        setDaemon(true);
    }

    /**
     * Hands the thread a task. {@code lock}, where given, is notified once the
     * task is done: all its waiters where {@code notifyAll} is true, else one.
     */
    public synchronized void runTask(Task task, Object lock, boolean notifyAll) {
        if (this.task != null) {
            throw new IllegalStateException(getName() + " (" + this.index + ") is busy");
        }
        this.task = task;
        this.lock = lock;
        this.notifyAll = notifyAll;
        notify();
    }

    @Override
    public void run() {
        ThreadPool.releaseThread(this.pool, this);
        while (true) {
            Task current;
            synchronized (this) {
                while (this.task == null) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                current = this.task;
            }
            try {
                current.run();
            } catch (ThreadException e) {
                ThreadPool.setPendingException(this.pool, e);
            } catch (PdfException2 e) {
                ThreadPool.setPendingError(this.pool, e);
            } finally {
                Object done;
                boolean all;
                synchronized (this) {
                    done = this.lock;
                    all = this.notifyAll;
                    this.task = null;
                    this.lock = null;
                }
                if (done != null) {
                    synchronized (done) {
                        if (all) {
                            done.notifyAll();
                        } else {
                            done.notify();
                        }
                    }
                }
                ThreadPool.releaseThread(this.pool, this);
            }
        }
    }
}
