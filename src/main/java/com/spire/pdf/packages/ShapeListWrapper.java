package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The box-decoration-break property of a style sheet's declaration (the first box case, after
 * bottom, {@link ExpressionParser}): kept as the token it is written with (slice or clone).
 */
public class ShapeListWrapper extends SegmentContainer<BinaryNode> {
    private ShapeListWrapper() {
    }

    public ShapeListWrapper(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ShapeListWrapperKind, token, tokens);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new ShapeListWrapper();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
