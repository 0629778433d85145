/*
 * A scheduled task that, when performed, hands its stored key and listener to the owning
 * OperationScheduler's execute method. The other three constructor arguments go unchanged to the
 * Task base.
 */
package com.spire.pdf.packages;

public class DeferredAction13 extends Task {
    public final Object key;
    public final PdfActionItem listener;
    public final OperationScheduler owner;

    public DeferredAction13(OperationScheduler operationScheduler, MergeableValue mergeableValue, CompletionCallback completionCallback, Object obj, Object obj2, PdfActionItem pdfActionItem) {
        super(mergeableValue, completionCallback, obj);
        this.owner = operationScheduler;
        this.key = obj2;
        this.listener = pdfActionItem;
    }

    @Override // com.spire.pdf.packages.Task
    public void perform() {
        this.owner.execute(this.key, this.listener);
    }
}
