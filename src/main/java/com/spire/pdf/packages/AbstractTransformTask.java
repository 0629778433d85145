package com.spire.pdf.packages;

/**
 * Base class for tasks that transform an {@link InputSource} and can be
 * scheduled through {@link TaskRunner2}.
 */
abstract public class AbstractTransformTask extends AbstractNumber 
{		
	abstract public InputSource transform(InputSource doc);
	
	public final void attach(TaskHandle hHandle)
	{
	  TaskRunner2.attach(this, hHandle);
	}
	
	/**
	 * Schedules the transform of the given document.
	 * @param document the document to transform
	 * @param callback the completion callback
	 * @param stateObject the state passed along with the task
	 * @return the handle of the scheduled task
	 */
	public final TaskHandle scheduleTransform(InputSource document,CompletionCallback callback, Object stateObject)
	{
		return TaskRunner2.start(new DeferredTransform(this, this, callback, stateObject, document));
	}	
}
