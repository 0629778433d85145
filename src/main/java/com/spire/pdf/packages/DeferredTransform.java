package com.spire.pdf.packages;

/**
 * The task that transforms a document on a thread of its own and keeps the transformed one as
 * the owner's result.
 */
public class DeferredTransform extends Task {
    public final AbstractTransformTask owner;
    public final InputSource document;

    public DeferredTransform(AbstractTransformTask owner, Object value, CompletionCallback callback, Object state,
                             InputSource document) {
        super(value, callback, state);
        this.owner = owner;
        this.document = document;
    }

    @Override
    public void execute() {
        owner.setResult(owner.transform(document));
    }
}
