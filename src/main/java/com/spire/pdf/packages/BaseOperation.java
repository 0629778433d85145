/*
 * Base for operations whose String result comes from a deferred task. schedule starts the task
 * through TaskRunner2, and extractResult ends that invocation and casts the value stored through
 * setValue (for example by dispatchValue).
 */
package com.spire.pdf.packages;

public abstract class BaseOperation extends AbstractNumber
{
    public static void dispatchValue(BaseOperation operation, Object value) {
        operation.setValue(value);
    }
    
    /**
     * The returned handle is the one extractResult must be given later.
     */
    public final TaskHandle schedule(RegexPattern pattern, CompletionCallback completionCallback, Object state) {
        DeferredRender2 task = new DeferredRender2(this, this, completionCallback, state, pattern);
        TaskHandle result = TaskRunner2.run(task);
        return result;
    }
    
    public abstract String describe(RegexPattern pattern);
    
    public final String extractResult(TaskHandle asyncResult) {
        TaskRunner2.endInvoke(this, asyncResult);
        return TypeUtil.cast(getValue(), String.class);
    }
}
