package com.spire.pdf.packages;

/**
 * An effect that lays the drawn items of a content node out anew (text in columns, for one),
 * with the resources of the document it works in and the mode it was made for.
 */
public abstract class LayoutEffect {
    protected final ResourceProvider2 resources;
    protected final EffectMode mode;

    protected LayoutEffect(ResourceProvider2 resources, EffectMode mode) {
        this.resources = resources;
        this.mode = mode;
    }

    /** The number that tells this kind of effect from the others. */
    public abstract int getEffectType();

    public abstract boolean isSupported();

    /** The node's items with the effect applied, as a new node. */
    public abstract PdfContentNode applyEffect(PdfContentNode node);
}
