/*
 * An ObservableBinding whose apply hands its ViewFlusher, the bound object and the field to the
 * static ViewFlusher.flushView.
 */
package com.spire.pdf.packages;

public class ForwardingHandler extends ObservableBinding {
    public final ViewFlusher owner;
    public ForwardingHandler(ViewFlusher owner){
        super();
        this.owner = owner;
    }

    @Override
    public void apply(Object bindingObject, PdfObjectHolder field){
        ViewFlusher.flushView(owner,bindingObject,field);
    }
}
