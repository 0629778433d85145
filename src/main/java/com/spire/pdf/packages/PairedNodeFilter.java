package com.spire.pdf.packages;

/**
 * A filter made of a pair of tokens, the group it belongs to and the filter value, that accepts
 * or refuses a device context (MinLengthCheck compares the filter's minimum with it).
 */
public abstract class PairedNodeFilter {
    private final Token3 group;
    private final Token3 filter;

    public PairedNodeFilter(Token3 group, Token3 filter) {
        this.group = group;
        this.filter = filter;
    }

    public Token3 getFilter() {
        return filter;
    }

    public abstract boolean accepts(KeyLengths context);
}
