/*
 * Base for tasks whose subclasses implement execute(input, context); both final methods pass this
 * task to TaskRunner2, and scheduleTask returns the handle that TaskRunner2.start gives back.
 */
package com.spire.pdf.packages;

public abstract class AbstractAsyncTask extends AbstractNumber
{
    public abstract void execute(Object input,TaskContext context);

    public final 
	void registerHandler(TaskHandle handler)
    {
        TaskRunner2.attach(this, handler);
    }

    public  final 
	TaskHandle scheduleTask(Object parameter, TaskContext context, CompletionCallback callback, Object successValue)
    {
        return TaskRunner2.start(new DeferredTask7(this,this,callback,successValue,parameter,context));
    }
}
