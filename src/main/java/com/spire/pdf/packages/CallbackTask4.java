/*
 * A Task whose run passes the stored state object and EnumLike callback to renderer.execute; the
 * scheduler, completion callback and first argument go only to the Task constructor.
 */
package com.spire.pdf.packages;

public class CallbackTask4 extends Task
{
    public final AsyncTaskBase renderer;
    public final EnumLike callback;
    public final Object target;

    public CallbackTask4(AsyncTaskBase renderer, MergeableValue scheduler, CompletionCallback completion, Object first, Object state, EnumLike callback) {
        super(scheduler, completion, first);

        this.renderer = renderer;
        this.target = state;
        this.callback = callback;
    }

    @Override
    public void run() {
        renderer.execute(target, callback);
    }
}
