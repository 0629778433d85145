package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The grid-row property of a style sheet's declaration (the row twin of grid-column,
 * {@link GridColumnValue}, six cases later, after grid-layer, {@link ContainerNode}): the grid line the
 * item starts at, read as grid-cell and grid-layer are (auto, a number, a name, start or end).
 */
public class GridRowValue extends SegmentContainer<FirstSecondValueSpec> {
    private GridRowValue() {
    }

    public GridRowValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.GridRowValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<FirstSecondValueSpec> createEmpty() {
        return new GridRowValue();
    }

    @Override
    public FirstSecondValueSpec buildContent(IGenericList<Token3> tokens) {
        return new FirstSecondValueSpec(tokens);
    }
}
