/*
 * Subclasses supply execute. startAsync passes this object twice, with the callback, state object
 * and context, to a new DeferredFlushTask2 that TaskRunner2 starts, and returns its handle.
 * finishAsync gives that handle back to TaskRunner2.
 */
package com.spire.pdf.packages;

public abstract class AsyncOperation4 extends AbstractNumber {
	public final TaskHandle startAsync(TaskContext paramTaskContext,
			CompletionCallback paramCallback, Object paramObject) {
		return TaskRunner2.startTask(new DeferredFlushTask2(this,
				this, paramCallback, paramObject, paramTaskContext));
	}

	public abstract void execute(TaskContext paramTaskContext);

	public final void finishAsync(TaskHandle paramTaskHandle) {
		TaskRunner2.finishTask(this,
				paramTaskHandle);
	}
}
