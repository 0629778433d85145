/*
 * Forwards ObservableBinding events to a FieldTarget. apply passes the stored target, the sender
 * and the holder to FieldTarget.dispatch.
 */
package com.spire.pdf.packages;

public class FieldEventAdapter extends ObservableBinding {
    public final FieldTarget target;

    public FieldEventAdapter(FieldTarget target) {
        this.target = target;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder holder) {
        try {
            FieldTarget.dispatch(this.target, sender, holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
