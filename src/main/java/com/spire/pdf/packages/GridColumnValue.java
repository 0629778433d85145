package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The grid-column property of a style sheet's declaration (the cases between font-weight and
 * height are the grid ones, the column cases six before their row twins: grid-cell
 * {@link ExtensionSequence2}, then grid-column, -column-align {@link PdfShapeList}, -columns,
 * -column-span, grid-flow {@link RecordList2}, grid-layer {@link ContainerNode}, then the row ones):
 * the grid line the item starts at, read as grid-cell and grid-layer are (auto, a number, a name,
 * start or end).
 */
public class GridColumnValue extends SegmentContainer<FirstSecondValueSpec> {
    private GridColumnValue() {
    }

    public GridColumnValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.GridColumnValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<FirstSecondValueSpec> createEmpty() {
        return new GridColumnValue();
    }

    @Override
    public FirstSecondValueSpec buildContent(IGenericList<Token3> tokens) {
        return new FirstSecondValueSpec(tokens);
    }
}
