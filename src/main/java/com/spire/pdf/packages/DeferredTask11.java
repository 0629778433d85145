/*
 * scheduleOperation packs this task, flags, config, callback and token into a PendingUpdate and
 * submits it to TaskRunner2; complete passes the resulting handle back to TaskRunner2.
 */
package com.spire.pdf.packages;

public abstract class DeferredTask11 extends AbstractNumber {
	public abstract void runOperation(int operationFlags, CodecConfig config);

	public final TaskHandle scheduleOperation(int operationFlags, CodecConfig config, CompletionCallback callback, Object token) {
		PendingUpdate asyncAction = new PendingUpdate(this, this, callback, token, operationFlags, config);
		return TaskRunner2.submit(asyncAction);
	}

	public final void complete(TaskHandle result) {
		TaskRunner2.complete(this, result);
	}
}
