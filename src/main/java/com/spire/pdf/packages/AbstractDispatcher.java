/*
 * Base for work items run through TaskRunner2. createTask wraps the subclass's process call in a
 * DispatchInvocation and begins it, and attach ends the handle it returned.
 */
package com.spire.pdf.packages;

public abstract class AbstractDispatcher extends AbstractNumber {

	public abstract void process(Object state, PdfPrimitive value);

	public final void attach(TaskHandle callback) {
		TaskRunner2.endInvoke(this, callback);
	}

	public final TaskHandle createTask(Object state, PdfPrimitive value, CompletionCallback callback, Object userState) {
		return TaskRunner2.beginInvoke(new DispatchInvocation(this, this, callback, userState, state, value));
	}
}
