/*
 * Stores a target and four arguments, and hands the scheduler, options and state to Task. When
 * execute runs, it passes the stored key, handler, label and enabled flag to target.handle in a
 * single call.
 */
package com.spire.pdf.packages;

public class DeferredCallTask2 extends Task {
    public final TaskTarget target;
    public final String key;
    public final PdfTextLayouter handler;
    public final String label;
    public final boolean enabled;

    public DeferredCallTask2(TaskTarget target, MergeableValue scheduler, CompletionCallback options, Object state, String key, PdfTextLayouter handler, String label, boolean enabled) {
        super(scheduler, options, state);
        this.target = target;
        this.key = key;
        this.handler = handler;
        this.label = label;
        this.enabled = enabled;
    }

    @Override
    public void execute() {
        this.target.handle(this.key, this.handler, this.label, this.enabled);
    }
}
