package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TaggedListNode extends SegmentContainer<ValueFactory> {
    private TaggedListNode() {
    }

    private TaggedListNode(ValueFactory kind) {
        super(ListKind.DEFAULT_KIND, kind);
    }

    public TaggedListNode(Token3 name, IGenericList<Token3> value) {
        super(ListKind.DEFAULT_KIND, name, value);
    }

    public static TaggedListNode createEmpty8() {
        ValueFactory n = ValueFactory.createEmpty();
        return new TaggedListNode(n);
    }

    @Override
    public SegmentContainer<ValueFactory> createEmpty() {
        return new TaggedListNode();
    }

    @Override
    public ValueFactory buildContent(IGenericList<Token3> tokens) {
        SequenceValidator pair = new SequenceValidator(getKind(), tokens);
        ValueFactory kind = new ValueFactory(pair.getFirst());
        return kind;
    }
}
