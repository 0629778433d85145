package com.spire.pdf.packages;

/**
 * Task that hands its payload and result sink to the owning operation when run.
 */
public class AsyncOperationTask extends Task
{
	public AsyncOperationTask(final AsyncOperation7 owner, MergeableValue scheduler, CompletionCallback callback, final Object t,
			final Object handler, final ResultSink resultHandler)
	{
		super(scheduler, callback, t);
		this.owner = owner;
		payload = handler;
		this.handler = resultHandler;
	}

	/**
	 * The constructor's handler argument is forwarded as payload, and resultHandler is forwarded
	 * as handler.
	 */
	@Override
	public void execute()
	{
		this.owner.execute(this.payload, this.handler);
	}

	public final AsyncOperation7 owner;

	public final Object payload;

	public final ResultSink handler;
}
