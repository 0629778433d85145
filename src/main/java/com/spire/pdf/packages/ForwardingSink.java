/*
 * Task that hands every executed value, together with its fixed Source, to the static
 * Source.deliver.
 */
package com.spire.pdf.packages;

public class ForwardingSink extends AbstractSyncTask {

    public final Source target;

    public ForwardingSink(Source source) {
        this.target = source;
    }

    @Override
    public void execute(Object value) {
        Source.deliver(this.target, value);
    }
}
