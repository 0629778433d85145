/*
 * Passes every apply call, with its sender and holder unchanged, to EmbeddedFileWrapper.raiseEvent
 * for the wrapper fixed at construction.
 */
package com.spire.pdf.packages;

public class ForwardingHandler4 extends ObservableBinding {
    public final EmbeddedFileWrapper wrapper;

    public ForwardingHandler4(EmbeddedFileWrapper embeddedFileWrapper) {
        this.wrapper = embeddedFileWrapper;
    }

    @Override
    public void apply(Object obj, PdfObjectHolder pdfObjectHolder) {
        EmbeddedFileWrapper.raiseEvent(this.wrapper, obj, pdfObjectHolder);
    }
}
