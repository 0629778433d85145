/*
 * Lets a subclass's work be started and later finished through TaskRunner2: startAsync wraps this
 * object twice, the callback, state, value and options in a DeferredInvocation2 for
 * TaskRunner2.begin, and finishAsync hands the returned handle back to TaskRunner2.end.
 */
package com.spire.pdf.packages;

/**
 * Base for operations that are run asynchronously through TaskRunner2.
 */
public abstract class AsyncTaskBase3 extends AbstractNumber
{
    public final TaskHandle startAsync(Object value, DeferredResult options, CompletionCallback callback, Object taskState)
    {
        return TaskRunner2.begin(new DeferredInvocation2(this, this, callback, taskState, value, options));
    }

    public final void finishAsync(TaskHandle asyncResult)
    {
        TaskRunner2.end(this, asyncResult);
    }

    public abstract void handleAsync(Object value, DeferredResult options);
}
