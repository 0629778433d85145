/*
 * Array-kind segment container whose content is a BinaryNode; the base class calls createEmpty for
 * a blank instance and buildContent to turn tokens into content.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * Array value container that holds a sequence of binary nodes.
 */
public class ArrayValue extends SegmentContainer<BinaryNode> {

    private ArrayValue() {
    }

    public ArrayValue(BinaryNode content) {
        super(ListKind.ARRAY, content);
    }

    public ArrayValue(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.ARRAY, token, tokens);
    }

    public static ArrayValue createDefault() {
        return new ArrayValue(BinaryNode.createDefault());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ArrayValue();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
