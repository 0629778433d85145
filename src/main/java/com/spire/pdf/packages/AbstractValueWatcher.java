/*
 * Same begin/end pattern as the dispatcher, but with one state argument. createEvent starts a
 * WatchInvocation for handleValue, and attach ends it through TaskRunner2.
 */
package com.spire.pdf.packages;


public abstract class AbstractValueWatcher extends AbstractNumber {
	
	public final TaskHandle createEvent(Object state, CompletionCallback callback, Object context) {
		return TaskRunner2.beginInvoke(new WatchInvocation(this, this, callback, context, state));
	}

	public abstract void handleValue(Object state);

	public final void attach(TaskHandle callback) {
		TaskRunner2.endInvoke(this, callback);
	}
}
