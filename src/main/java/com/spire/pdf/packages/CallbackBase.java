/*
 * Base for objects that schedule a match call with the task runner and later remove it, while
 * subclasses decide through matches which kind and id apply.
 */
package com.spire.pdf.packages;

public abstract class CallbackBase extends AbstractNumber
{
    public final TaskHandle scheduleCall(String kind, String id, CompletionCallback callback, Object state)
    {
        // The object passes itself as both of the call's first two arguments.
        ScheduledMatchCall call = new ScheduledMatchCall(this, this, callback, state, kind, id);
        return TaskRunner2.submit(call);
    }

    public final void removeCall(TaskHandle handle)
    {
        TaskRunner2.cancel(this, handle);
    }

    public abstract boolean matches(String Kind, String id);


}
