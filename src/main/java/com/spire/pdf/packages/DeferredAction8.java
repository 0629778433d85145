/*
 * Leaves invoke abstract and wraps it in a begin/end pair: startTask gives TaskRunner2.beginInvoke
 * a DeferredCall5 holding the arguments, and complete passes the returned handle to
 * TaskRunner2.endInvoke.
 */
package com.spire.pdf.packages;

public abstract class DeferredAction8 extends AbstractNumber {
    public abstract int invoke(AffineAccumulator affineAccumulator, Object obj);

    public final TaskHandle startTask(AffineAccumulator affineAccumulator, Object obj, CompletionCallback completionCallback, Object obj2) {
        return TaskRunner2.beginInvoke(new DeferredCall5(this, this, completionCallback, obj2, affineAccumulator, obj));
    }

    public final void complete(TaskHandle taskHandle) {
        TaskRunner2.endInvoke(this, taskHandle);
    }
}
