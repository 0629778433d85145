/*
 * Task that holds a target, an argument and a callback, and when run passes the argument and
 * callback to the target's execute method; scheduler, completion and tag go to the Task
 * constructor.
 */
package com.spire.pdf.packages;

public class DeferredAction11 extends Task
{
	public final SchedulerTask target;
	public final Object argument;
	public final TaskEventArgs callback;
	public DeferredAction11(SchedulerTask target, AsyncScheduler scheduler, CompletionCallback completion, Object tag,Object argument, TaskEventArgs callback)
	{
	  super(scheduler, completion, tag);
	  this.target = target;
	  this.argument = argument;
	  this.callback = callback;
	}

	@Override
		public void execute()
	{
	   target.execute(argument, callback);
	}
}
