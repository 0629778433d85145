package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The opacity property of a style node, kept under its kind: the first token it is written with;
 * fully opaque (1) where a node gives none.
 */
public class OpacityEntry extends SegmentContainer<OpacitySetting> {
    private OpacityEntry() {
    }

    public OpacityEntry(OpacitySetting content) {
        super(ListKind.Opacity, content);
    }

    public static OpacityEntry createDefault() {
        return new OpacityEntry(new OpacitySetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new OpacityEntry();
    }

    @Override
    public OpacitySetting buildContent(IGenericList<Token3> tokens) {
        return new OpacitySetting(tokens.get_Item(0));
    }
}
