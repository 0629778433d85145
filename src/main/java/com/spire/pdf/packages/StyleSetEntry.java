package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The style set property of a style node, kept under its kind: the first token it is written with.
 */
public class StyleSetEntry extends SegmentContainer<StyleSetSetting> {
    private StyleSetEntry() {
    }

    public StyleSetEntry(StyleSetSetting content) {
        super(ListKind.StyleSet, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static StyleSetEntry createDefault() {
        return new StyleSetEntry(new StyleSetSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new StyleSetEntry();
    }

    @Override
    public StyleSetSetting buildContent(IGenericList<Token3> tokens) {
        return new StyleSetSetting(tokens.get_Item(0));
    }
}
