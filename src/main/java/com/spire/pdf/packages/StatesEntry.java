package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The states a scope sets: a list of names, each with an optional state, that the scope enters
 * into its symbol table; none when the scope sets nothing. The twin of {@link SymbolsEntry}.
 */
public class StatesEntry extends SegmentContainer<PageRangeSpecifier> {
    private StatesEntry() {
    }

    public StatesEntry(PageRangeSpecifier content) {
        super(ListKind.STATES, content);
    }

    /** The entry of a scope that sets no states. */
    public static StatesEntry empty() {
        return new StatesEntry(PageRangeSpecifier.createNone());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new StatesEntry();
    }

    @Override
    public PageRangeSpecifier buildContent(IGenericList<Token3> tokens) {
        return new PageRangeSpecifier(tokens);
    }

    @Override
    public PageRangeSpecifier getValue() {
        return getContent();
    }
}
