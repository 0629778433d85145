package com.spire.pdf.packages;

/**
 * The effect property of a style node, kept under its kind; the default is none.
 */
public class EffectEntry extends ListBase<EffectKind> {
    private EffectEntry() {
    }

    public EffectEntry(EffectKind value) {
        super(ListKind.Effect, value);
    }

    public static EffectEntry createNone() {
        return new EffectEntry(EffectKind.None);
    }

    @Override
    public SegmentContainer<ItemWrapper<EffectKind>> createEmpty() {
        return new EffectEntry();
    }
}
