/*
 * Runs a subclass's handleCall through TaskRunner2. scheduleCall submits a DeferredCallback3 that
 * carries this handler, the arguments, the callback and the state. complete hands the returned
 * handle back to TaskRunner2.finish.
 */
package com.spire.pdf.packages;

public abstract class AsyncCallHandler extends AbstractNumber {

    public abstract void handleCall(Object sender, WrappedException error);

    public final TaskHandle scheduleCall(Object sender, WrappedException error, CompletionCallback callback, Object completedState) {
        return TaskRunner2.submit(new DeferredCallback3(this, this,callback,completedState,sender,error));
    }

    public final void complete(TaskHandle taskHandle) {
        TaskRunner2.finish(this, taskHandle);
    }
}
