package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The letter spacing property of a style node, kept under its kind: the first token it is written with; zero (normal) where a node gives none.
 */
public class LetterSpacingEntry extends SegmentContainer<LetterSpacingSetting> {
    private LetterSpacingEntry() {
    }

    public LetterSpacingEntry(LetterSpacingSetting content) {
        super(ListKind.LetterSpacing, content);
    }

    public LetterSpacingEntry(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.LetterSpacing, token, tokens);
    }

    public static LetterSpacingEntry createDefault() {
        return new LetterSpacingEntry(new LetterSpacingSetting(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new LetterSpacingEntry();
    }

    @Override
    public LetterSpacingSetting buildContent(IGenericList<Token3> tokens) {
        return new LetterSpacingSetting(tokens.get_Item(0));
    }
}
