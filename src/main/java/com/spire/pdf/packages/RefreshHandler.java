package com.spire.pdf.packages;

/** Hands a change of a layer's dictionary on to the layer, which writes its settings back. */
public class RefreshHandler extends ObservableBinding {
    public final LayerWrapper owner;

    public RefreshHandler(LayerWrapper owner) {
        this.owner = owner;
    }

    @Override
    public void apply(Object sender, PdfObjectHolder holder) {
        LayerWrapper.handleChange(owner, sender, holder);
    }
}
