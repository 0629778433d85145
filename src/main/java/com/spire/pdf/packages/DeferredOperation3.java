/*
 * Base for a named lookup that runs as a task. createOperation starts an OperationTask on this
 * object, execute blocks on the handle and returns the stored result, and forwardTo stores a
 * result on an operation.
 */
package com.spire.pdf.packages;

public abstract class DeferredOperation3 extends AbstractNumber
{
	private DeferredOperation3()
	{
	}

	public DeferredOperation3(ConstructionToken token)
	{
		this();
	}

	public static void forwardTo(DeferredOperation3 operation, Object owner)
	{
		operation.setResult(owner);
	}

	public final TaskHandle createOperation(String displayName,
			CompletionCallback callback, Object state)
	{
		return TaskRunner2.start(new OperationTask(this, this, callback, state, displayName));
	}

	public abstract NamedEntries resolveEntry(String name);

	public final NamedEntries execute(TaskHandle handle)
	{
		TaskRunner2.waitFor(this, handle);
		return (NamedEntries) getResult();
	}
}
