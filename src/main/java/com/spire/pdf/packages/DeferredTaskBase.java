/*
 * Runs computeState as deferred work. scheduleTask wraps this object, the callback, tag,
 * accumulator and key in a DeferredCall7 for TaskRunner2.schedule, and releaseTask hands the
 * returned handle to TaskRunner2.finish.
 */
package com.spire.pdf.packages;

public abstract class DeferredTaskBase extends AbstractNumber {

    public abstract int computeState(AffineAccumulator state, Object server);

    public final void releaseTask(TaskHandle value) {
        TaskRunner2.finish(this, value);
    }

    public final TaskHandle scheduleTask(AffineAccumulator accumulator, Object key, CompletionCallback completionCallback, Object tag) {
        return TaskRunner2.schedule(new DeferredCall7(this, this, completionCallback, tag, accumulator, key));
    }
}
