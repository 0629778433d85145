package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

// One corner of a four-corner value: a horizontal and a vertical length (one token gives both).
public class PairNode extends SegmentContainer<DualValueSpec> {

    private PairNode() {
    }

    public PairNode(DualValueSpec content) {
        super(ListKind.PAIR, content);
    }

    public PairNode(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.PAIR, token, tokens);
    }

    public static PairNode createDefault() {
        return new PairNode(DualValueSpec.createDefault());
    }

    @Override
    public SegmentContainer<DualValueSpec> createEmpty() {
        return new PairNode();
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
