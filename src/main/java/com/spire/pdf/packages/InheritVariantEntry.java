package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The inherit-variant property of a style node, kept under its kind: the first token it is
 * written with; off where a node gives none.
 */
public class InheritVariantEntry extends SegmentContainer<InheritVariantSetting> {
    private InheritVariantEntry() {
    }

    public InheritVariantEntry(InheritVariantSetting content) {
        super(ListKind.InheritVariant, content);
    }

    public static InheritVariantEntry createDefault() {
        return new InheritVariantEntry(new InheritVariantSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new InheritVariantEntry();
    }

    @Override
    public InheritVariantSetting buildContent(IGenericList<Token3> tokens) {
        return new InheritVariantSetting(tokens.get_Item(0));
    }
}
