package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The shadow property of a style node, kept under its kind: the first token it is written with.
 */
public class ShadowEntry extends SegmentContainer<ShadowSetting> {
    private ShadowEntry() {
    }

    public ShadowEntry(ShadowSetting content) {
        super(ListKind.Shadow, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static ShadowEntry createDefault() {
        return new ShadowEntry(new ShadowSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ShadowEntry();
    }

    @Override
    public ShadowSetting buildContent(IGenericList<Token3> tokens) {
        return new ShadowSetting(tokens.get_Item(0));
    }
}
