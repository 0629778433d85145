/*
 * Runs each task on a new daemon thread and lets callers block until it ends. begin makes a
 * SharedResource from the task to serve as its handle. The thread stores whatever the task threw
 * in a weak map keyed by that handle, disposes the handle, and wakes all waiters on one shared
 * lock. end polls the handle's completion under that same lock, then removes the stored failure
 * and rethrows it. Only handles made by begin ever get a failure stored.
 */
package com.spire.pdf.packages;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Starts {@link Task}s on threads of their own and waits for them to end: a start
 * gives the task's handle; an end waits until the handle is completed and throws
 * again what the task threw. The library calls the start and the end under
 * several names.
 */
public final class TaskRunner2 {
    private static final Object LOCK = new Object();
    /**
     * Failures are keyed by handle and guarded by LOCK. The weak keys let an entry be dropped once
     * no one holds its handle, so failures whose handles are never ended do not build up.
     */
    private static final Map<TaskHandle, RuntimeException> FAILURES = new WeakHashMap<TaskHandle, RuntimeException>();

    private TaskRunner2() {
    }

    /** Starts the task on a thread of its own; the handle completes when it ends. */
    public static TaskHandle begin(final Task task) {
        final SharedResource handle = new SharedResource(task);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (RuntimeException e) {
                    synchronized (LOCK) {
                        FAILURES.put(handle, e);
                    }
                } catch (Error e) {
                    synchronized (LOCK) {
                        FAILURES.put(handle, new RuntimeException(e));
                    }
                } finally {
                    // The failure is stored before the handle is disposed, so a waiter woken by
                    // the notifyAll below already finds it in the map. The notify wakes waiters at
                    // once rather than at their next poll.
                    handle.dispose();
                    synchronized (LOCK) {
                        LOCK.notifyAll();
                    }
                }
            }
        });
        // As a daemon thread, a task that is still running does not keep the JVM from exiting.
        thread.setDaemon(true);
        thread.start();
        return handle;
    }

    /** Waits until the handle's work has ended, and throws again what it threw. */
    public static void end(Object owner, TaskHandle handle) {
        if (handle == null) {
            throw new NullValueException("handle");
        }
        RuntimeException failure;
        synchronized (LOCK) {
            while (!handle.isCompleted()) {
                try {
                    // The 10 ms timeout rechecks completion even if no notify arrives, for example
                    // with a handle not made by begin, whose completion no thread here signals.
                    LOCK.wait(10);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored before the interruption becomes the library's
                    // unchecked exception.
                    Thread.currentThread().interrupt();
                    throw new ThreadInterruptedException(e.getMessage());
                }
            }
            // The failure is removed here, so a second end on the same handle returns without
            // throwing.
            failure = FAILURES.remove(handle);
        }
        if (failure != null) {
            throw failure;
        }
    }

    /**
     * Each start name below only calls begin.
     */
    public static TaskHandle submit(Task task) {
        return begin(task);
    }

    public static TaskHandle start(Task task) {
        return begin(task);
    }

    public static TaskHandle schedule(Task task) {
        return begin(task);
    }

    public static TaskHandle beginInvoke(Task task) {
        return begin(task);
    }

    public static TaskHandle startTask(Task task) {
        return begin(task);
    }

    public static TaskHandle beginOperation(Task task) {
        return begin(task);
    }

    public static TaskHandle run(Task task) {
        return begin(task);
    }

    public static TaskHandle beginTask(Task task) {
        return begin(task);
    }

    /**
     * Each end name below, cancel included, waits through end. None of them stops the task.
     */
    public static void attach(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void waitFor(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void endInvoke(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void complete(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void bind(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void finish(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void register(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void endOperation(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void release(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void finishTask(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void endTask(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void cancel(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void dispatch(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void runSynchronously(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void waitForCompletion(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void execute(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void link(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void completeTask(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void releaseHandle(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void attachHandle(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void await(Object owner, TaskHandle handle) {
        end(owner, handle);
    }

    public static void detach(Object owner, TaskHandle handle) {
        end(owner, handle);
    }
}
