/*
 * Base class for tasks whose work is defined by execute. scheduleTask wraps this task, the
 * callback, its state and arguments in a DeferredCallback4 and starts it through TaskRunner2.
 */
package com.spire.pdf.packages;

abstract public class AbstractAsyncTask2 extends AbstractNumber 
{
	abstract public void execute(Object obj, ExecutionContext action);
	
	public final TaskHandle scheduleTask(Object obj, ExecutionContext action, CompletionCallback callback, Object obj2) {
		return TaskRunner2.start(new DeferredCallback4(this, this, callback, obj2, obj, action));
	}
	  
	public final void attach(TaskHandle hHandle) {
		TaskRunner2.attach(this, hHandle);
	}
}
