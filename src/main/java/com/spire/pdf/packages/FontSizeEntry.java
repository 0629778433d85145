package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The font size property of a style node, kept under its kind: the first token it is written with; zero where a node gives none.
 */
public class FontSizeEntry extends SegmentContainer<FontSizeSetting> {
    private FontSizeEntry() {
    }

    public FontSizeEntry(FontSizeSetting content) {
        super(ListKind.FontSize, content);
    }

    public static FontSizeEntry createDefault() {
        return new FontSizeEntry(new FontSizeSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new FontSizeEntry();
    }

    @Override
    public FontSizeSetting buildContent(IGenericList<Token3> tokens) {
        return new FontSizeSetting(tokens.get_Item(0));
    }
}
