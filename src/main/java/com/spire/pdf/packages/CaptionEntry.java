package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The caption property of a style node, kept under its kind: the first token it is written with.
 */
public class CaptionEntry extends SegmentContainer<CaptionSetting> {
    private CaptionEntry() {
    }

    public CaptionEntry(CaptionSetting content) {
        super(ListKind.Caption, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static CaptionEntry createDefault() {
        return new CaptionEntry(new CaptionSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new CaptionEntry();
    }

    @Override
    public CaptionSetting buildContent(IGenericList<Token3> tokens) {
        return new CaptionSetting(tokens.get_Item(0));
    }
}
