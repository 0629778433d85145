package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

/** An operator of a page's content stream at its place in the stream's list of operators. */
public class ContentPosition {

    public final ContentOperator2 operator;

    private final int position;

    private final List tokens;

    public ContentPosition(ContentOperator2 operator, int position, List tokens) {
        this.operator = operator;
        this.position = position;
        this.tokens = tokens;
    }

    public static int positionOf(ContentPosition item) {
        return item.position;
    }

    /** The operator's index in the page's content. */
    public int getPosition() {
        return position;
    }
}
