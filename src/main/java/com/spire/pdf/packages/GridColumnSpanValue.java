package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The grid-column-span property of a style sheet's declaration (between grid-columns and grid-flow,
 * {@link RecordList2}; six cases before its row twin grid-row-span, {@link CommandBuilder}): kept as
 * the token it is written with, as the neighbouring values keep theirs; the empty token where a
 * declaration gives none.
 */
public class GridColumnSpanValue extends SegmentContainer<BinaryNode> {
    private GridColumnSpanValue() {
    }

    public GridColumnSpanValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.GridColumnSpanValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new GridColumnSpanValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
