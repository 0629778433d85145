package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link ShapeItemList} and {@link ContainerBuilderSequence}. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class AgateValue extends SegmentContainer<BinaryNode> {
    private AgateValue() {
    }

    public AgateValue(BinaryNode value) {
        super(ListKind.AgateValueKind, value);
    }

    public AgateValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.AgateValueKind, token, tokens);
    }

    public static AgateValue createDefault() {
        return new AgateValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new AgateValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
