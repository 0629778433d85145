package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The minimum width property of a style node, kept under its kind: the first token it is written with; zero where a node gives none.
 */
public class MinWidthEntry extends SegmentContainer<MinWidthSetting> {
    private MinWidthEntry() {
    }

    public MinWidthEntry(MinWidthSetting content) {
        super(ListKind.MinWidth, content);
    }

    public static MinWidthEntry createDefault() {
        return new MinWidthEntry(new MinWidthSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new MinWidthEntry();
    }

    @Override
    public MinWidthSetting buildContent(IGenericList<Token3> tokens) {
        return new MinWidthSetting(tokens.get_Item(0));
    }
}
