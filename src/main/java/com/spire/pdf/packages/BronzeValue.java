package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link EncodingModeList} and {@link ParameterList}. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class BronzeValue extends SegmentContainer<BinaryNode> {
    private BronzeValue() {
    }

    public BronzeValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BronzeValueKind, token, tokens);
    }

    @Override
    public SegmentContainer createEmpty() {
        return new BronzeValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
