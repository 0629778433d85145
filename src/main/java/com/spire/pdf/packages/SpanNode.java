package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

// One corner of a four-corner value (the second), as its twins PairNode, MarkerNode and
// SequenceType: a horizontal and a vertical length (one token gives both).
public class SpanNode extends SequenceType {
    public SpanNode(DualValueSpec content) {
        super(content);
        setListKind(ListKind.SpanNodeKind);
    }

    public SpanNode(Token3 token, IGenericList<Token3> tokens) {
        super(token, tokens);
        setListKind(ListKind.SpanNodeKind);
    }

    public static SpanNode createDefault() {
        return new SpanNode(DualValueSpec.createDefault());
    }

    @Override
    public SegmentContainer<DualValueSpec> createEmpty() {
        return new SpanNode((DualValueSpec) null);
    }
}
