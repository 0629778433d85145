package com.spire.pdf.packages;

/**
 * The task that runs a deferred operation on a thread of its own and keeps what the operation
 * gives back as its result.
 */
public class DeferredOperationTask extends Task {
    public final DeferredOperation2 owner;
    public final EnhancedMetafile visitor;
    public final Sample sample;
    public final PdfCanvas2 canvas;
    public final AsyncOperation3 operation;

    public DeferredOperationTask(DeferredOperation2 owner, Object value, CompletionCallback callback, Object state,
                                 EnhancedMetafile visitor, Sample sample, PdfCanvas2 canvas, AsyncOperation3 operation) {
        super(value, callback, state);
        this.owner = owner;
        this.visitor = visitor;
        this.sample = sample;
        this.canvas = canvas;
        this.operation = operation;
    }

    @Override
    public void execute() {
        DeferredOperation2.dispatch(owner, Boolean.valueOf(owner.execute(visitor, sample, canvas, operation)));
    }
}
