package com.spire.pdf.packages;

/**
 * Forwards calls to a layer wrapper.
 */
public class ForwardingHandler7 extends ObservableBinding {

    public final LayerWrapper owner;

    /**
     * Initializes a new instance associated with a given {@link LayerWrapper} instance.
     *
     * @param owner The layer wrapper that receives the forwarded calls.
     */
    public ForwardingHandler7(LayerWrapper owner) {
        this.owner = owner;
    }

    /**
     * Forwards the object and event to the associated layer wrapper.
     *
     * @param changedObject The object to forward.
     * @param changedEvent  The event to forward.
     */
    @Override
    public void apply(Object changedObject, PdfObjectHolder changedEvent) {
        LayerWrapper.handleChange(owner, changedObject, changedEvent);
    }
}
