package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The filter property of a style node, kept under its kind: the token it is written with, which
 * {@link Source#toFilter} turns into the node's filter setting.
 */
public class FilterEntry extends SegmentContainer<FilterEntry.Source> {
    private FilterEntry() {
    }

    public FilterEntry(Source content) {
        super(ListKind.Filter, content);
    }

    /** The property as it stands where a node gives none: the empty token. */
    public static FilterEntry create() {
        return new FilterEntry(new Source(Token3.getDefault()));
    }

    @Override
    public SegmentContainer createEmpty() {
        return new FilterEntry();
    }

    @Override
    public Source buildContent(IGenericList<Token3> tokens) {
        return new Source(tokens.get_Item(0));
    }

    /** The filter as written: the token the entry was read from. */
    public static class Source extends Content {
        private final Token3 token;

        public Source(Token3 token) {
            super(token);
            this.token = token;
        }

        /** The filter setting the written token gives. */
        public FilterSetting toFilter() {
            return new FilterSetting(this.token);
        }
    }
}
