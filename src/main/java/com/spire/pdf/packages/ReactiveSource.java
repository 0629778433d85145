/*
 * Base for sources whose events run asynchronously. createSubscription wraps the object, context,
 * callback and state in an Observer and starts it through TaskRunner2. cancelSubscription ends
 * that handle through TaskRunner2.
 */
package com.spire.pdf.packages;

public abstract class ReactiveSource extends AbstractNumber
    {
        public abstract void onEvent(Object obj, ContextHolder2 ctx);

        public final TaskHandle createSubscription(Object obj, ContextHolder2 ctx, CompletionCallback callback, Object state)
        {
            Observer observer = new Observer(this, this, callback, state, obj, ctx);
            TaskHandle handle = TaskRunner2.beginInvoke(observer);
            return handle;
        }

        public final void cancelSubscription(TaskHandle handle)
        {
            TaskRunner2.endInvoke(this, handle);
        }
    }
