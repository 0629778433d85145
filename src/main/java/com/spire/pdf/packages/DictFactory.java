package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The drop-initial-size property of a style sheet's declaration (between
 * drop-initial-before-align, {@link ShapeCollection2}, and drop-initial-value, {@link NumberFactory}):
 * kept as the token it is written with (auto, line or a length).
 */
public class DictFactory extends SegmentContainer<BinaryNode> {
    private DictFactory() {
    }

    public DictFactory(BinaryNode content) {
        super(ListKind.DictFactoryKind, content);
    }

    public DictFactory(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.DictFactoryKind, token, tokens);
    }

    public static DictFactory createDefault() {
        return new DictFactory(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new DictFactory();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
