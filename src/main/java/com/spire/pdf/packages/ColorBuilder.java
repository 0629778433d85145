package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The font-variant-ligatures part of the font-variant shorthand ({@link ButtonAppearanceParser},
 * which gives it the ligature keywords and the none the shorthand may be written as): kept as the
 * token it is written with (normal, none, or one of the common, discretionary, historical and
 * contextual ligature keywords).
 */
public class ColorBuilder extends SegmentContainer<BinaryNode> {

    private ColorBuilder() {
    }

    public ColorBuilder(BinaryNode value) {
        super(ListKind.LIST, value);
    }

    public ColorBuilder(Token3 header, IGenericList<Token3> children) {
        super(ListKind.LIST, header, children);
    }

    public ColorBuilder(Token3 header, Token3[] children) {
        super(ListKind.LIST, header, children);
    }

    public static ColorBuilder createDefault() {
        return new ColorBuilder(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new ColorBuilder();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
