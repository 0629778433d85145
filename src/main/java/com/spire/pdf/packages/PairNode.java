package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

// One corner of a four-corner value: a horizontal and a vertical length (one token gives both).
public class PairNode extends SequenceType {
    public PairNode(DualValueSpec content) {
        super(content);
        setListKind(ListKind.PAIR);
    }

    public PairNode(Token3 token, IGenericList<Token3> tokens) {
        super(token, tokens);
        setListKind(ListKind.PAIR);
    }

    public static PairNode createDefault() {
        return new PairNode(DualValueSpec.createDefault());
    }

    @Override
    public SegmentContainer<DualValueSpec> createEmpty() {
        return new PairNode((DualValueSpec) null);
    }
}
