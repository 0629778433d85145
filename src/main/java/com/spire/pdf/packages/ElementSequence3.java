/*
 * Sequence-kind SegmentContainer holding BinaryNode content: the public constructors pass
 * ListKind.SEQUENCE, and createEmpty returns an instance made with the private no-argument
 * constructor. buildContent wraps only the first token.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ElementSequence3 extends SegmentContainer<BinaryNode> {

    private ElementSequence3() {
    }

    public ElementSequence3(BinaryNode root) {
        super(ListKind.SEQUENCE, root);
    }

    public ElementSequence3(Token3 head, IGenericList<Token3> remaining) {
        super(ListKind.SEQUENCE, head, remaining);
    }

    public static ElementSequence3 createDefault() {
        return new ElementSequence3(BinaryNode.empty());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new ElementSequence3();
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        return new BinaryNode(tokens.get_Item(0));
    }
}
