/*
 * A container of kind ARRAY whose content is a BinaryNode. It is built from given content, from
 * tokens, or empty through createEmpty.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class StreamArrayObject extends SegmentContainer<BinaryNode> {
    private StreamArrayObject() {
    }

    public StreamArrayObject(BinaryNode arrayContent) {
        super(ListKind.ARRAY, arrayContent);
    }

    public StreamArrayObject(Token3 closeToken, IGenericList<Token3> list) {
        super(ListKind.ARRAY, closeToken, list);
    }

    @Override
    public SegmentContainer<BinaryNode> createEmpty() {
        return new StreamArrayObject();
    }

    public static StreamArrayObject create() {
        return new StreamArrayObject(BinaryNode.createDefault());
    }

    @Override
    public BinaryNode buildContent(IGenericList<Token3> tokens) {
        final SequenceValidator arraySeq = new SequenceValidator(getListKind(), tokens);
        arraySeq.validate();
        setTrailingMark(arraySeq.hasTrailingMark());
        return new BinaryNode(arraySeq.getFirst());
    }
}
