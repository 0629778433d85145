/*
 * A Step whose run just invokes the given callback; the context is only stored for outside
 * readers.
 */
package com.spire.pdf.packages;

public class PipelineStep extends Step
{
	public final Context7 context;
	public final OperationCallback worker;

	public PipelineStep(Context7 context,
			OperationCallback worker)
	{
		super();
		this.context = context;
		this.worker = worker;
	}

	@Override
	public void run()
	{
		worker.invoke();
	}
}
