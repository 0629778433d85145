package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The hint property of a style node, kept under its kind: the first token it is written with.
 */
public class HintPropertyEntry extends SegmentContainer<HintSetting> {
    private HintPropertyEntry() {
    }

    public HintPropertyEntry(HintSetting content) {
        super(ListKind.Hint, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static HintPropertyEntry createDefault() {
        return new HintPropertyEntry(new HintSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new HintPropertyEntry();
    }

    @Override
    public HintSetting buildContent(IGenericList<Token3> tokens) {
        return new HintSetting(tokens.get_Item(0));
    }
}
