/*
 * Completion callback that marks the given task handle complete when invoked.
 */
package com.spire.pdf.packages;

public final class ContextAction extends CompletionCallback
{
	@Override
	public void onComplete(TaskHandle handle)
	{
		TaskCompletion.complete(handle);
	}
}
