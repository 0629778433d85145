package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The separator property of a style node, kept under its kind: the first token it is written with.
 */
public class SeparatorEntry extends SegmentContainer<TintSetting> {
    private SeparatorEntry() {
    }

    public SeparatorEntry(TintSetting content) {
        super(ListKind.Separator, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static SeparatorEntry createDefault() {
        return new SeparatorEntry(new TintSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new SeparatorEntry();
    }

    @Override
    public TintSetting buildContent(IGenericList<Token3> tokens) {
        return new TintSetting(tokens.get_Item(0));
    }
}
