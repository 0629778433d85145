package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A style sheet property that {@link ComponentFactory} reads by its place in the property-name
 * order of its cases, between {@link AlderValue} and {@link RecordList2}. Its value is kept
 * as the token it is written with, as the neighbouring values keep theirs; the empty token where
 * a declaration gives none.
 */
public class BrambleValue extends SegmentContainer<BinaryNode> {
    private BrambleValue() {
    }

    public BrambleValue(BinaryNode value) {
        super(ListKind.BrambleValueKind, value);
    }

    public BrambleValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.BrambleValueKind, token, tokens);
    }

    public static BrambleValue createDefault() {
        return new BrambleValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new BrambleValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
