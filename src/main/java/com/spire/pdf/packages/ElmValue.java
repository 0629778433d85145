package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The animation-iteration-count property of a style sheet's declaration (between
 * animation-fill-mode and animation-name, {@link ShapeCollection}): kept, as the other animation parts
 * are, as the token it is written with (a number or infinite).
 */
public class ElmValue extends SegmentContainer<BinaryNode> {
    private ElmValue() {
    }

    public ElmValue(BinaryNode content) {
        super(ListKind.ElmValueKind, content);
    }

    public ElmValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ElmValueKind, token, tokens);
    }

    public static ElmValue createDefault() {
        return new ElmValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new ElmValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
