package com.spire.pdf.packages;

/** Forwards the changes of a visibility group's dictionary to the group. */
public class DictionaryChangeForwarder extends ObservableBinding {
    public final VisibilityGroupAdapter target;

    public DictionaryChangeForwarder(VisibilityGroupAdapter target) {
        this.target = target;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder eventArgs) {
        VisibilityGroupAdapter.dispatchChange(this.target, sender, eventArgs);
    }
}
