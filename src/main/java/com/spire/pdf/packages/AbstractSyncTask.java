/*
 * Base for single-argument tasks: subclasses implement execute(Object), and scheduleTask wraps
 * this task, the callback, the success value and the argument in a CompletionTask started through
 * TaskRunner2.
 */
package com.spire.pdf.packages;

public abstract class AbstractSyncTask extends AbstractNumber
{
    public abstract void execute(Object o);

    public final void registerHandler(TaskHandle handler) {
        TaskRunner2.attach(this, handler);
    }

    public final TaskHandle scheduleTask(Object task,CompletionCallback callback, Object successValue)
    {
        return TaskRunner2.start(new CompletionTask(this,this,callback,successValue,task));
    }

}
