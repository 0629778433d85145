package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The grid-columns property of a style sheet's declaration (between grid-column-align,
 * {@link PdfShapeList}, and grid-column-span; six cases before its row twin grid-rows,
 * {@link ResultList}): kept as the token it is written with, as the neighbouring values keep
 * theirs; the empty token where a declaration gives none.
 */
public class GridColumnsValue extends SegmentContainer<BinaryNode> {
    private GridColumnsValue() {
    }

    public GridColumnsValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.GridColumnsValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new GridColumnsValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
