package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The right side of a child layout's shorthand (its second zone): the keyword auto or a length,
 * kept under the color space kind that the default action set reads.
 */
public class FooterLayout extends ValueParser {
    public FooterLayout(Token3 token, IGenericList<Token3> content) {
        super(token, content);
        setListKind(ListKind.COLOR_SPACE);
    }

    public FooterLayout(AutoLength2 length) {
        super(length);
        setListKind(ListKind.COLOR_SPACE);
    }

    public static FooterLayout create() {
        return new FooterLayout(AutoLength2.createAuto());
    }

    @Override
    public SegmentContainer<AutoLength2> createEmpty() {
        return new FooterLayout((AutoLength2) null);
    }
}
