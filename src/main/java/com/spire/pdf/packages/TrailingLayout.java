package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The bottom side of a child layout's shorthand (its third zone): the keyword auto or a length,
 * kept under the pattern kind.
 */
public class TrailingLayout extends ValueParser {
    public TrailingLayout(Token3 token, IGenericList<Token3> content) {
        super(token, content);
        setListKind(ListKind.PATTERN);
    }

    public TrailingLayout(AutoLength2 length) {
        super(length);
        setListKind(ListKind.PATTERN);
    }

    public static TrailingLayout create() {
        return new TrailingLayout(AutoLength2.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength2> createEmpty() {
        return new TrailingLayout((AutoLength2) null);
    }
}
