package com.spire.pdf.packages;

/**
 * The handle of work started to run on its own: whether it has finished, its
 * result and the state that its starter gave it.
 */
public interface TaskHandle {
    boolean isCompleted();

    ProcessWaitHandleBase getWaitHandle();

    /** Whether the work finished on the thread that started it. */
    default boolean isCompletedSynchronously() {
        return false;
    }

    default boolean isDone() {
        return isCompleted();
    }

    /** The state that the starter handed in; none unless the handle keeps one. */
    default Object getState() {
        return null;
    }

    default Object getAsyncState() {
        return getState();
    }

    /** The work's result; none unless the handle keeps one. */
    default Object getResult() {
        return null;
    }

    /** Waits until the work has finished. */
    default void flush() {
        getWaitHandle().waitOne();
    }

    /** Lets go of the work: whoever waits for it goes on. */
    default void close() {
        getWaitHandle().set();
    }
}
