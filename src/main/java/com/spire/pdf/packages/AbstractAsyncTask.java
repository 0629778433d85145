package com.spire.pdf.packages;

public abstract class AbstractAsyncTask extends AbstractNumber
{
    public abstract void execute(Object input,TaskContext context);

    public final 
	void registerHandler(TaskHandle handler)
    {
        Reactive.attach(this, handler);
    }

    public  final 
	TaskHandle scheduleTask(Object parameter, TaskContext context, CompletionCallback callback, Object successValue)
    {
        return Reactive.start(new DeferredTask7(this,this,callback,successValue,parameter,context));
    }
}
