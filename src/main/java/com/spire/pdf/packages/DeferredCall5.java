package com.spire.pdf.packages;

/**
 * A task that passes an argument to a method of its target when executed.
 */
public class DeferredCall5 extends Task
{
	public final DeferredAction8 target;

	public final AffineAccumulator method;

	public final Object argument;

	/**
	 * Initialize instance of the DeferredCall class.
	 *@param target The target that runs the method.
	 *@param priority Passed on to the base task.
	 *@param callback Passed on to the base task.
	 *@param state Passed on to the base task.
	 *@param method The method handed to the target.
	 *@param argument The argument handed to the target with the method.
	 */
	public DeferredCall5(DeferredAction8 target, MergeableValue priority, CompletionCallback callback, Object state, AffineAccumulator method, Object argument)
	{
		super(priority, callback, state);
		this.target = target;
		this.method = method;
		this.argument = argument;
	}

	/**
	 * Executes the work item.
	 */
	@Override
	public void execute()
	{
		target.invoke(this.method, this.argument);
	}
}
