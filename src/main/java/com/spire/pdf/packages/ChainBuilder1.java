package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The text-decoration-line property of a style sheet's declaration (its case follows
 * text-decoration-color, {@link ChainBuilder3}, and comes before text-decoration-skip and
 * text-decoration-style): the line drawn with the text, none, underline, overline, line-through
 * or blink, as {@link TextDecorationConverter} reads it. The text-decoration shorthand
 * ({@link ContentGroupBuilder}) sets it from those keywords.
 */
public class ChainBuilder1 extends ListBase<TextDecoration> {
    private ChainBuilder1() {
    }

    public ChainBuilder1(TextDecoration value) {
        super(ListKind.EgretValueKind, value);
    }

    public ChainBuilder1(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.EgretValueKind, token, tokens);
    }

    /** The line where a node gives none: none. */
    public static ChainBuilder1 createDefault() {
        return new ChainBuilder1(TextDecoration.None);
    }

    @Override
    public SegmentContainer<ItemWrapper<TextDecoration>> createEmpty() {
        return new ChainBuilder1();
    }
}
