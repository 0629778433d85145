package com.spire.pdf.packages;

public class HandlerAdapter extends ObservableBinding {

    public final BindingHandler owner;

    @Override
    public void apply( Object target, PdfObjectHolder context) {
        BindingHandler.applyTo(owner, target, context);
    }

    public HandlerAdapter(BindingHandler owner) {
        this.owner = owner;
    }
}
