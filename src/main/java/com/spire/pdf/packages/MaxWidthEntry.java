package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The maximum width property of a style node, kept under its kind: the first token it is written with; zero where a node gives none.
 */
public class MaxWidthEntry extends SegmentContainer<MaxWidthSetting> {
    private MaxWidthEntry() {
    }

    public MaxWidthEntry(MaxWidthSetting content) {
        super(ListKind.MaxWidth, content);
    }

    public MaxWidthEntry(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.MaxWidth, token, tokens);
    }

    public static MaxWidthEntry createDefault() {
        return new MaxWidthEntry(new MaxWidthSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new MaxWidthEntry();
    }

    @Override
    public MaxWidthSetting buildContent(IGenericList<Token3> tokens) {
        return new MaxWidthSetting(tokens.get_Item(0));
    }
}
