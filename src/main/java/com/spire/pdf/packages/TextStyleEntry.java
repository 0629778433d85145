package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text style property of a style node, kept under its kind: the first token it is written with;
 * a measure of zero where a node gives none.
 */
public class TextStyleEntry extends SegmentContainer<TextStyleSetting> {
    private TextStyleEntry() {
    }

    public TextStyleEntry(TextStyleSetting content) {
        super(ListKind.TextStyle, content);
    }

    public static TextStyleEntry createDefault() {
        return new TextStyleEntry(new TextStyleSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new TextStyleEntry();
    }

    @Override
    public TextStyleSetting buildContent(IGenericList<Token3> tokens) {
        return new TextStyleSetting(tokens.get_Item(0));
    }
}
