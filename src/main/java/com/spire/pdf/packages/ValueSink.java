/*
 * Task that, when executed, clears its owner's pending value, marks the owner done and then passes
 * the value to complete.
 */
package com.spire.pdf.packages;

public class ValueSink extends AbstractSyncTask {
    public final Source owner;

    public ValueSink(Source owner) {
        this.owner = owner;
    }

    @Override // com.spire.pdf.packages.AbstractSyncTask
    public void execute(Object value) {
        Source.setPending(this.owner, null);
        Source.setDone(this.owner, true);
        this.owner.complete(value);
    }
}
