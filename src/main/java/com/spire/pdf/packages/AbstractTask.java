/*
 * Base for tasks run through TaskRunner2: createTask submits a DeferredCall6 built from this
 * object and all its arguments, subclasses supply execute, and releaseTask gives a handle back to
 * TaskRunner2.
 */
package com.spire.pdf.packages;

public abstract class AbstractTask extends AbstractNumber
{
    public final TaskHandle createTask(Object value
            , AttributeNode node, CompletionCallback callback, Object state)
    {
        return TaskRunner2.submit(new DeferredCall6(this, this, callback, state, value, node));
    }
    
    public abstract void execute(Object value, AttributeNode node);
    
    public final void releaseTask(TaskHandle handle)
    {
        TaskRunner2.release(this, handle);
    }
}
