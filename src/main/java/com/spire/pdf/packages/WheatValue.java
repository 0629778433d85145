package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} builds for its case without interpreting it.
 * Its case stands between font-weight, {@link ObjectParser5}, and grid-cell, {@link
 * ExtensionSequence2}, in the property-name order of the cases, which leaves
 * glyph-orientation-horizontal and glyph-orientation-vertical.
 * The code does not fix which of these it is, so it claims none: its value is kept as the token it
 * is written with, as the neighbouring values keep theirs; the empty token where a declaration
 * gives none.
 */
public class WheatValue extends SegmentContainer<BinaryNode> {
    private WheatValue() {
    }

    public WheatValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.WheatValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new WheatValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
