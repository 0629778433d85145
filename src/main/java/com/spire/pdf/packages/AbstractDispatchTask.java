/*
 * Base for tasks that dispatch two short arrays: subclasses implement dispatch, schedule wraps
 * this task, options, data and both arrays in a DispatchAction submitted to TaskRunner2, and
 * release hands the returned handle back.
 */
package com.spire.pdf.packages;

public abstract class AbstractDispatchTask extends AbstractNumber {
    public abstract void dispatch(short[] args1, short[] args2);

    public final TaskHandle schedule(short[] args1, short[] args2,
                               AsyncOptions options,
                               Object data) {
        return TaskRunner2.submit(new DispatchAction(this, this, options, data, args1, args2));
    }

    public final void release(TaskHandle handle) {
        TaskRunner2.releaseHandle(this, handle);
    }
}
