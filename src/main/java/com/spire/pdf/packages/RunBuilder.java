package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The font-variant-caps entry of a style sheet (normal, small-caps, all-small-caps, petite-caps,
 * all-petite-caps, unicase or titling-caps), as the font-variant shorthand
 * ({@link ButtonAppearanceParser}) sets it from those keywords.
 */
public class RunBuilder extends ListBase<FontVariantCapsKind>
{
    private RunBuilder() {
    }

    public RunBuilder(FontVariantCapsKind value) {
        super(ListKind.LIST, value);
    }

    public RunBuilder(Token3 header, IGenericList<Token3> children) {
        super(ListKind.LIST, header, children);
    }

    public RunBuilder(Token3 header, Token3[] children) {
        super(ListKind.LIST, header, children);
    }

    public static RunBuilder createDefault() {
        return new RunBuilder(FontVariantCapsKind.Normal);
    }

    @Override
    public SegmentContainer<ItemWrapper<FontVariantCapsKind>> createEmpty() {
        return new RunBuilder();
    }
}
