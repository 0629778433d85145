/*
 * Task wrapper: run hands control straight to the wrapped task, and the stored context is a public
 * field.
 */
package com.spire.pdf.packages;

public class FlushDelegate extends TaskBase {
    public final TaskBase delegate;

    public final ContextManager context;

    public FlushDelegate(ContextManager context, TaskBase delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        delegate.run();
    }
}
