package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

// One corner of a four-corner value, as its twins PairNode and SequenceType: a horizontal and a
// vertical length (one token gives both).
public class MarkerNode extends SequenceType {
    public MarkerNode(DualValueSpec content) {
        super(content);
        setListKind(ListKind.MarkerNodeKind);
    }

    public MarkerNode(Token3 token, IGenericList<Token3> tokens) {
        super(token, tokens);
        setListKind(ListKind.MarkerNodeKind);
    }

    public static MarkerNode createDefault() {
        return new MarkerNode(DualValueSpec.createDefault());
    }

    @Override
    public SegmentContainer<DualValueSpec> createEmpty() {
        return new MarkerNode((DualValueSpec) null);
    }
}
