/*
 * Subclasses supply process. schedule binds this task to an existing handle, and createTask
 * submits a new invocation that carries the arguments, callback and state.
 */
package com.spire.pdf.packages;

public abstract class AbstractPdfTask extends AbstractNumber {

	public abstract void process(Object arg, EnumTypeBuilder ctl);
	
	public final void schedule(TaskHandle arg) {
		TaskRunner2.bind(this, arg);
	}
	
	public final TaskHandle createTask(Object arg, EnumTypeBuilder ctl, CompletionCallback cb, Object set) {
		return TaskRunner2.submit(new TaskInvocation(this, this, cb, set, arg, ctl));
	}
}
