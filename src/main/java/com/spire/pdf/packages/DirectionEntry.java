package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The direction property of a style node: whether text is laid out horizontally or vertically,
 * kept under the direction kind; horizontal by default.
 */
public class DirectionEntry extends ListBase<DirectionKind> {
    private DirectionEntry() {
    }

    public DirectionEntry(DirectionKind value) {
        super(ListKind.Direction, value);
    }

    public DirectionEntry(Token3 token, IGenericList<Token3> tokens) {
        super(ListKind.Direction, token, tokens);
    }

    public static DirectionEntry createDefault() {
        return new DirectionEntry(DirectionKind.Horizontal);
    }

    @Override
    public SegmentContainer<ItemWrapper<DirectionKind>> createEmpty() {
        return new DirectionEntry();
    }
}
