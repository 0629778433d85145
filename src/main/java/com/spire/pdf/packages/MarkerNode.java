package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

// One corner of a four-corner value, as its twins PairNode and SequenceType: a horizontal and a
// vertical length (one token gives both).
public class MarkerNode extends SegmentContainer<DualValueSpec> {
    private MarkerNode() {
    }

    public MarkerNode(DualValueSpec content) {
        super(ListKind.MarkerNodeKind, content);
    }

    public MarkerNode(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.MarkerNodeKind, token, tokens);
    }

    public static MarkerNode createDefault() {
        return new MarkerNode(DualValueSpec.createDefault());
    }

    @Override
    public SegmentContainer<DualValueSpec> createEmpty() {
        return new MarkerNode();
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
