package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The tint property of a style node, kept under its kind: the first token it is written with.
 */
public class TintEntry extends SegmentContainer<TintSetting> {
    private TintEntry() {
    }

    public TintEntry(TintSetting content) {
        super(ListKind.Tint, content);
    }

    public static TintEntry createDefault() {
        return new TintEntry(new TintSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new TintEntry();
    }

    @Override
    public TintSetting buildContent(IGenericList<Token3> tokens) {
        return new TintSetting(tokens.get_Item(0));
    }
}
