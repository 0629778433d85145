package com.spire.pdf.packages;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the waits registered on handles: each wait takes a pool thread, waits
 * until its handle is set or its time runs out (no limit when negative), then
 * tells its owner the state given and whether the time ran out. A wait that is
 * not run once only starts again after each end.
 */
public class PoolScheduler {

    private final ThreadPoolExecutor executor;

    public PoolScheduler(int poolSize) {
        this.executor = new ThreadPoolExecutor(poolSize, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new ThreadFactory() {
                    public Thread newThread(Runnable task) {
                        return newWaitThread(task);
                    }
                }, new RejectedExecutionHandler() {
                    // a full pool does not drop a wait: it waits on a thread of its own
                    public void rejectedExecution(Runnable task, ThreadPoolExecutor pool) {
                        newWaitThread(task).start();
                    }
                });
    }

    private static Thread newWaitThread(Runnable task) {
        Thread thread = new Thread(task);
        thread.setDaemon(true);
        return thread;
    }

    public ScheduleFuture scheduleWithTimeout(ProcessWaitHandleBase handle, ScheduleOwner owner, Object arg,
            long timeoutMs, boolean executeOnce) {
        final ProcessWaitHandleBase waitHandle = handle;
        final ScheduleOwner waitOwner = owner;
        final Object state = arg;
        final long timeout = timeoutMs;
        final boolean once = executeOnce;
        this.executor.execute(new Runnable() {
            public void run() {
                do {
                    boolean signaled = waitHandle.waitOne(timeout);
                    waitOwner.applyFlag(state, !signaled);
                } while (!once);
            }
        });
        return new ScheduleFuture();
    }

    public ScheduleFuture scheduleWithCallback(ProcessWaitHandleBase handle, ScheduleOwner owner, Object arg,
            CallbackHandle timeout, boolean executeOnce) {
        return scheduleWithTimeout(handle, owner, arg, (long) timeout.getTotalMilliseconds(), executeOnce);
    }

    public ScheduleFuture scheduleWithPriority(ProcessWaitHandleBase handle, ScheduleOwner owner, Object arg,
            int timeoutMs, boolean executeOnce) {
        return scheduleWithTimeout(handle, owner, arg, timeoutMs, executeOnce);
    }

    public void setCorePoolSize(int size) {
        if (size > this.executor.getMaximumPoolSize()) {
            this.executor.setMaximumPoolSize(size);
        }
        this.executor.setCorePoolSize(size);
    }

    public void setMaximumPoolSize(int size) {
        if (size < this.executor.getCorePoolSize()) {
            this.executor.setCorePoolSize(size);
        }
        this.executor.setMaximumPoolSize(size);
    }
}
