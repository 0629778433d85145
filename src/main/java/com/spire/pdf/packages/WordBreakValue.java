package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The word-break property of a style sheet's declaration (the case after width, {@link WidthValue}):
 * through {@link WordBreakConverter}; normal by default.
 */
public class WordBreakValue extends ListBase<WordBreakKind> {
    private WordBreakValue() {
    }

    public WordBreakValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.WordBreakValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<WordBreakKind>> createEmpty() {
        return new WordBreakValue();
    }
}
