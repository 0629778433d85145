package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The top side of a child layout's shorthand (its first zone): the keyword auto or a length,
 * kept under the font kind that the default action set reads.
 */
public class LeadingLayout extends ValueParser {
    public LeadingLayout(Token3 token, IGenericList<Token3> content) {
        super(token, content);
        setListKind(ListKind.FONT);
    }

    public LeadingLayout(AutoLength2 length) {
        super(length);
        setListKind(ListKind.FONT);
    }

    public static LeadingLayout create() {
        return new LeadingLayout(AutoLength2.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength2> createEmpty() {
        return new LeadingLayout((AutoLength2) null);
    }
}
