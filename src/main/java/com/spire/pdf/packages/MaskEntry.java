package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The mask property of a style node, kept under its kind: the first token it is written with; the empty token where a node gives none.
 */
public class MaskEntry extends SegmentContainer<MaskSetting> {
    private MaskEntry() {
    }

    public MaskEntry(MaskSetting content) {
        super(ListKind.Mask, content);
    }

    public static MaskEntry createDefault() {
        return new MaskEntry(new MaskSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new MaskEntry();
    }

    @Override
    public MaskSetting buildContent(IGenericList<Token3> tokens) {
        return new MaskSetting(tokens.get_Item(0));
    }
}
