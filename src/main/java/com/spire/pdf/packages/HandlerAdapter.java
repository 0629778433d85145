/*
 * Binds an Animation3DStyle as an ObservableBinding, so each apply call forwards to
 * Animation3DStyle.applyTo with that owner.
 */
package com.spire.pdf.packages;

public class HandlerAdapter extends ObservableBinding {

    public final Animation3DStyle owner;

    @Override
    public void apply( Object target, PdfObjectHolder context) {
        Animation3DStyle.applyTo(owner, target, context);
    }

    public HandlerAdapter(Animation3DStyle owner) {
        this.owner = owner;
    }
}
