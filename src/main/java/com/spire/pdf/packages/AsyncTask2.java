/*
 * Wraps the subclass's process step in an AsyncInvocation started by TaskRunner2.begin, and
 * release hands the returned handle back to TaskRunner2.end.
 */
package com.spire.pdf.packages;

public abstract class AsyncTask2 extends AbstractNumber {
    public final TaskHandle schedule(Object arg0, CachedRef arg1, CompletionCallback arg2, Object userData) {
        final TaskHandle taskHandle = TaskRunner2.begin(new AsyncInvocation(this, this, arg2, userData, arg0, arg1));
        return taskHandle;
    }

    public final void release(TaskHandle handle) {
        TaskRunner2.end(this, handle);
    }

    public abstract void process(Object context, CachedRef result);
}
