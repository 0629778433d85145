/*
 * Task whose execute step calls createPainter on the CanvasTask given at construction; the
 * context, callback and state object go unchanged to the Task base.
 */
package com.spire.pdf.packages;

public class ClosingTask extends Task {
    public ClosingTask(CanvasTask resource, MergeableValue ctx, CompletionCallback proc, Object obj) {
        super(ctx, proc, obj);
        this.resource = resource;
    }

    @Override
    public void execute() {
        resource.createPainter();
    }

    public final CanvasTask resource;
}
