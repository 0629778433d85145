package com.spire.pdf.packages;

/**
 * A call that handles a keyed layouter entry (its key, layouter, label and whether it is
 * enabled), run at once or started on a task thread.
 */
public abstract class TaskTarget extends AbstractNumber {

    public abstract void handle(String key, PdfTextLayouter handler, String label, boolean enabled);

    public final TaskHandle beginHandle(String key, PdfTextLayouter handler, String label, boolean enabled,
                                        CompletionCallback callback, Object state) {
        return TaskRunner2.start(new DeferredCallTask2(this, this, callback, state, key, handler, label, enabled));
    }
}
