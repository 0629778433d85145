package com.spire.pdf.packages;

/**
 * Abstract base that extends {@link AbstractNumber}
 * and provides {@link #schedule} and {@link #attach} delegates for creating and attaching
 * {@link TaskHandle TaskHandles}.
 */
public abstract class AbstractDeferredTask extends AbstractNumber {

    /**
     * Schedules a new {@link TaskHandle} delegating to {@link TaskRunner2#submit
     * TaskRunner2.submit}.
     */
    public final TaskHandle schedule(int code, int value,
            Object data, CompletionCallback callback, Object context) {
        return TaskRunner2.submit(
                new DeferredCallTask(this, this, callback, context,
                        code, value, data));
    }

    /**
     * Attaches a {@link TaskHandle} to this source, delegating to
     * {@link TaskRunner2#register TaskRunner2.register}.
     */
    public final void attach(TaskHandle handle) {
        TaskRunner2.register(this, handle);
    }

    /**
     * Abstract event handler.
     */
    public abstract void onEvent(int code, int value, Object data);
}
