package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** The border style of a box's bottom side, as a border shorthand or its own entry gives it. */
public class BorderTokenSequence extends ListBase<ShapeKind> {

    private BorderTokenSequence() {
    }

    public BorderTokenSequence(ShapeKind style) {
        super(ListKind.BOTTOM_KIND, style);
    }

    public BorderTokenSequence(Token3 head, IGenericList<Token3> tokens) {
        super(ListKind.BOTTOM_KIND, head, tokens);
    }

    public BorderTokenSequence(Token3 head, Token3[] tokens) {
        super(ListKind.BOTTOM_KIND, head, tokens);
    }

    public static BorderTokenSequence createDefault() {
        return new BorderTokenSequence(ShapeKind.None);
    }

    public static BorderTokenSequence empty() {
        return createDefault();
    }

    @Override
    public SegmentContainer<ItemWrapper<ShapeKind>> createEmpty() {
        return new BorderTokenSequence();
    }
}
