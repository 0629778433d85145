package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The font-stretch property of a style sheet's declaration (its case stands between font-size,
 * {@link PatternBuilder}, and font-style, {@link ItemList4}): how condensed or expanded the face
 * is, one of the {@link FontStretch} values its converter reads; normal by default.
 */
public class FontStretchValue extends ListBase<FontStretch> {
    private FontStretchValue() {
    }

    public FontStretchValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.FontStretchValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<FontStretch>> createEmpty() {
        return new FontStretchValue();
    }
}
