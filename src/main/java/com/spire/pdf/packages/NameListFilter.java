/*
 * Container of kind NAME_LIST holding a StringListValue. The constructors take either a ready
 * segment or a token with raw values. buildContent turns raw values into the segment, and
 * createEmpty supplies a blank instance for the base class.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NameListFilter extends SegmentContainer<StringListValue> {
    /**
     * Used only by createEmpty, which leaves the segment unset for the base class to fill.
     */
    private NameListFilter() {
    }

    public NameListFilter(StringListValue segment) {
        super(ListKind.NAME_LIST, segment);
    }

    public NameListFilter(Token3 token, IGenericList values) {
        super(ListKind.NAME_LIST, token, values);
    }

    public NameListFilter(Token3 token, StringListValue segment) {
        super(ListKind.NAME_LIST, token, segment);
    }

    /**
     * Starts from an empty StringListValue rather than no segment at all.
     */
    public static NameListFilter create() {
        return new NameListFilter(StringListValue.createEmpty());
    }

    @Override
    public SegmentContainer<StringListValue> createEmpty() {
        return new NameListFilter();
    }

    @Override
    public StringListValue buildContent(IGenericList values) {
        if (values.size() == 0) {
            // an empty list is reported, not rejected
            try {
                throw new ColorTokenException(this.getToken());
            } catch (ColorTokenException e) {
                e.printStackTrace();
            }
        }

        for (int i = 0; i < values.size(); ++i) {
            // This test reads the container's token, not the current entry, so it gives the same
            // result on every pass of the loop.
            if (this.getToken().getCode() == '\"') {
                values.removeAt(i);
            }
        }

        return new StringListValue(values);
    }
}
