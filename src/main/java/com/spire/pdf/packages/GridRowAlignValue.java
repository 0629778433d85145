package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The grid-row-align property of a style sheet's declaration (the row twin of grid-column-align,
 * {@link PdfShapeList}, six cases later, after grid-row, {@link GridRowValue}): how the item is
 * aligned in its rows (start, end, center or stretch), kept as the tokens it is written with, as its
 * twin keeps them.
 */
public class GridRowAlignValue extends SegmentContainer<ShapeValue> {
    private GridRowAlignValue() {
    }

    public GridRowAlignValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.GridRowAlignValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ShapeValue> createEmpty() {
        return new GridRowAlignValue();
    }

    @Override
    public ShapeValue buildContent(IGenericList<Token3> tokens) {
        return new ShapeValue(tokens);
    }
}
