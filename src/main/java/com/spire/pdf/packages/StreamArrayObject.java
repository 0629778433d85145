package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class StreamArrayObject extends SegmentContainer<ArrayContent> {
    private StreamArrayObject() {
    }

    public StreamArrayObject(ArrayContent arrayContent) {
        super(ListKind.ARRAY, arrayContent);
    }

    public StreamArrayObject(Token3 closeToken, IGenericList<Token3> list) {
        super(ListKind.ARRAY, closeToken, list);
    }

    @Override
    public SegmentContainer<ArrayContent> createEmpty() {
        return new StreamArrayObject();
    }

    public static StreamArrayObject create() {
        return new StreamArrayObject(ArrayContent.create());
    }

    @Override
    public ArrayContent buildContent(IGenericList<Token3> tokens) {
        final SequenceValidator arraySeq = new SequenceValidator(getListKind(), tokens);
        arraySeq.validate();
        setTrailingMark(arraySeq.hasTrailingMark());
        return new ArrayContent(arraySeq.getFirst());
    }
}
