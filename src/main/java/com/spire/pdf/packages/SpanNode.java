package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

// One corner of a four-corner value (the second), as its twins PairNode, MarkerNode and
// SequenceType: a horizontal and a vertical length (one token gives both).
public class SpanNode extends SegmentContainer<DualValueSpec> {
    private SpanNode() {
    }

    public SpanNode(DualValueSpec content) {
        super(ListKind.SpanNodeKind, content);
    }

    public SpanNode(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.SpanNodeKind, token, tokens);
    }

    public static SpanNode createDefault() {
        return new SpanNode(DualValueSpec.createDefault());
    }

    @Override
    public SegmentContainer<DualValueSpec> createEmpty() {
        return new SpanNode();
    }

    @Override
    public DualValueSpec buildContent(IGenericList<Token3> tokens) {
        if (tokens.size() == 0)
            try {
                throw new ColorTokenException(this.getSource());
            } catch (ColorTokenException e) {
                e.printStackTrace();
            }
        return new DualValueSpec(tokens);
    }
}
