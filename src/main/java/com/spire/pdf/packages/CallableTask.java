/*
 * Base for tasks that run either on the calling thread through execute, which returns getResult
 * cast to ClassPathResources, or wrapped in a TaskFuture with a callback and state and started
 * through TaskRunner2.
 */
package com.spire.pdf.packages;

/**
 * Task that can be run synchronously or started asynchronously.
 */
public abstract class CallableTask extends AbstractNumber
{
    public final ClassPathResources execute(TaskHandle cooperative)
    {
        TaskRunner2.runSynchronously(this, cooperative);

        return (ClassPathResources) getResult();
    }


    public final TaskHandle createFuture(FrameInfo executor, CompletionCallback callback, Object state)
    {
        TaskFuture future = new TaskFuture(this, this, callback, state, executor);
        return TaskRunner2.start(future);
    }


    public abstract boolean test(FrameInfo cooperative);

}
