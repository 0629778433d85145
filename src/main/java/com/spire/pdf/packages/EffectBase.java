package com.spire.pdf.packages;

/**
 * An effect drawn over a content node (a bevel or shadow, for one), with the resources of the
 * document it works in and the unit its sizes are given in.
 */
public abstract class EffectBase {
    protected final ResourceProvider2 provider;
    protected final ResolutionUnit unit;

    protected EffectBase(ResourceProvider2 provider, ResolutionUnit unit) {
        this.provider = provider;
        this.unit = unit;
    }

    /** Measures the bounds of what a node draws. */
    public ContentStateTracker getBoundsCalculator() {
        return new ContentStateTracker();
    }

    /** The number that tells this kind of effect from the others. */
    public abstract int getEffectType();

    public abstract boolean isApplicable();

    /** The node with the effect applied. */
    public abstract PdfContentNode apply(PdfContentNode node);
}
