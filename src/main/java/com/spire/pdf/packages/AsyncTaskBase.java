/*
 * Runs the subclass's abstract execute step as a task. startTask wraps this object, the callback,
 * the caller's state, the target and the mode into a CallbackTask4 and submits it to TaskRunner2,
 * while attachTask links an existing handle to this object.
 */
package com.spire.pdf.packages;

public abstract class AsyncTaskBase extends AbstractNumber {
	public final TaskHandle startTask(Object target, EnumLike mode, CompletionCallback callback, Object state) {
		return TaskRunner2.submit(new CallbackTask4(this, this, callback, state, target, mode));
	}

	public final void attachTask(TaskHandle handle) {
		TaskRunner2.attach(this, handle);
	}

	public abstract void execute(Object target, EnumLike mode);
}
