package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/** The border style of a box's left side, as a border shorthand or its own entry gives it. */
public class BorderTokenGroup extends ListBase<ShapeKind> {

    private BorderTokenGroup() {
    }

    public BorderTokenGroup(ShapeKind style) {
        super(ListKind.LEFT_KIND, style);
    }

    public BorderTokenGroup(Token3 head, IGenericList<Token3> tokens) {
        super(ListKind.LEFT_KIND, head, tokens);
    }

    public BorderTokenGroup(Token3 head, Token3[] tokens) {
        super(ListKind.LEFT_KIND, head, tokens);
    }

    public static BorderTokenGroup createDefault() {
        return new BorderTokenGroup(ShapeKind.None);
    }

    public static BorderTokenGroup empty() {
        return createDefault();
    }

    @Override
    public SegmentContainer<ItemWrapper<ShapeKind>> createEmpty() {
        return new BorderTokenGroup();
    }
}
