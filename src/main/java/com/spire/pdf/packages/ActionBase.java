/*
 * Base for actions that TaskRunner2 runs: createTask starts an ActionAcceptCall carrying this
 * object, the callback, the state and the codec, and subclasses decide what accepts returns.
 */
package com.spire.pdf.packages;

public abstract class ActionBase extends AbstractNumber {
	public final void attach(TaskHandle task) {
		TaskRunner2.register(this, task);
	}

	public final TaskHandle createTask(StreamCodec2 setting, CompletionCallback callback, Object state) {
		return TaskRunner2.start(new ActionAcceptCall(this, this, callback, state, setting));
	}


	public abstract boolean accepts(StreamCodec2 codec);
}
