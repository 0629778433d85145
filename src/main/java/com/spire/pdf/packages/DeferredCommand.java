/*
 * A Task that, when run, calls executeCommand on the target page with the method name stored at
 * construction. The owner, callback and context go to Task.
 */
package com.spire.pdf.packages;

public class DeferredCommand extends Task {
	public final PdfPage3 target;
	public final String methodName;

	public DeferredCommand(
	    PdfPage3 target,
	    MergeableValue owner,
	    CompletionCallback callback,
	    Object context,
	    String methodName)
	{
		super(owner, callback, context);
		this.target = target;
		this.methodName = methodName;
	}

	@Override
	public void invokeTarget() {
		target.executeCommand(methodName);
	}
}
