/*
 * Subclasses supply execute. schedule bundles this scheduler with the callback, state, key and
 * action item into a DeferredAction13, submits it to TaskRunner2 and returns the handle. complete
 * later passes that handle to TaskRunner2.endTask.
 */
package com.spire.pdf.packages;

public abstract class OperationScheduler extends AbstractNumber {
    public abstract void execute(Object state, PdfActionItem nextActionItem);

    public final TaskHandle schedule(Object key, PdfActionItem actionItem, CompletionCallback callback, Object state) {
        DeferredAction13 deferredAction = new DeferredAction13(this, this, callback, state, key, actionItem);
        return TaskRunner2.submit(deferredAction);
    }

    public final void complete(TaskHandle taskHandle) {
        TaskRunner2.endTask(this, taskHandle);
    }
}
