/*
 * Schedules this task through TaskRunner2: scheduleTask wraps it in an AsyncInvocation for
 * beginInvoke, and awaitResult must receive the handle that call returned, passing it to endInvoke
 * before reading the stored value.
 */
package com.spire.pdf.packages;

public abstract class DeferredTask6 extends AbstractNumber
{
    public abstract Object computeValue();

    public static void forwardResult(DeferredTask6 task, Object value)
    {
        task.setResult(value);
    }


    public final TaskHandle scheduleTask(CompletionCallback callback, Object state)
    {
        return TaskRunner2.beginInvoke(new AsyncInvocation(this, this, callback, state));
    }

    public final Object awaitResult(TaskHandle asyncState)
    {
        TaskRunner2.endInvoke(this, asyncState);
        return TypeUtil.cast(this.getValue(), Object.class);
    }
}
