/*
 * Abstract command with a subclass-supplied runScript body. startRun wraps it in a ScriptRun
 * submitted through TaskRunner2.
 */
package com.spire.pdf.packages;

public abstract class CommandBase extends AbstractNumber {

	public final void addHandler(TaskHandle event) {
		TaskRunner2.attach(this, event);
	}
	
	public abstract void runScript(String[] args);
	
	public final TaskHandle startRun(String[] args, CompletionCallback callback, Object state) {
		return TaskRunner2.submit(new ScriptRun(this, this, callback, state, args));
	}
}
