package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The line-break property of a style sheet's declaration (its case comes before line-height,
 * whose normal-or-length value {@link FontContent} is, and the line-stacking shorthand,
 * {@link OperatorGroupBuilder}): how strictly lines are broken, one of the {@link LineBreakKind}
 * values; auto by default.
 */
public class LineBreakValue extends ListBase<LineBreakKind> {
    private LineBreakValue() {
    }

    public LineBreakValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.LineBreakValueKind, token, tokens);
    }

    @Override
    public SegmentContainer<ItemWrapper<LineBreakKind>> createEmpty() {
        return new LineBreakValue();
    }
}
