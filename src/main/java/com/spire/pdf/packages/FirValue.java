package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} builds for its case without interpreting it.
 * Its case is the first of the five between height, {@link HeightLayoutBuilder}, and
 * inline-box-align, {@link ItemListBuilder}, in the property-name order of the cases, which
 * leaves hyphenate-after, hyphenate-before, hyphenate-character, hyphenate-lines,
 * hyphenate-resource and hyphens.
 * The code does not fix which of these it is, so it claims none: its value is kept as the token it
 * is written with, as the neighbouring values keep theirs; the empty token where a declaration
 * gives none.
 */
public class FirValue extends SegmentContainer<BinaryNode> {
    private FirValue() {
    }

    public FirValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.FirValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new FirValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
