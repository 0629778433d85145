/*
 * Task handle that copies callback, value and tag from a Task, counts as completed once dispose
 * runs, and creates its wait handle lazily under the same lock as dispose.
 */
package com.spire.pdf.packages;

public class SharedResource implements TaskHandle
{
    public SharedResource(Task task)
    {
		owner = task.getCallback();
		value = task.getValue();
        tag = task.getTag();
    }

    public void dispose()
    {
		// Setting the flag and signalling under the lock that createResource also takes means a
		// handle made before dispose is signalled here, and one made after is built with disposed
		// already true.
		synchronized (this)
		{
            disposed = true;

            if (resource != null)
            {
    			resource.signal();
    		}
		}

        if (owner != null)
		  owner.release(this);
    }

    @Override
    public boolean isCompleted()
    {
        return disposed;
    }

    @Override
    public boolean isCompletedSynchronously()
    {
        return false;
    }

    @Override
    public ProcessWaitHandleBase getWaitHandle()
    {
		createResource();
		return resource;
    }

    private void createResource()
    {
		synchronized (this)
		{
            if (resource == null)
			  resource = new ManualWaiter(disposed);
		}
    }

	@Override
	public Object getResult()
	{
		return value;
	}

    public Object getTag()
    {
        return tag;
    }

    private CompletionCallback owner;
    private boolean disposed;
	private ManualWaiter resource;
    private Object value;
    private Object tag;
}
