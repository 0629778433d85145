package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * The symbols a scope declares: a list of names, each with an optional value, that the scope
 * enters into its symbol table; none when the scope declares nothing.
 */
public class SymbolsEntry extends SegmentContainer<PageRangeSpecifier> {
    private SymbolsEntry() {
    }

    public SymbolsEntry(PageRangeSpecifier content) {
        super(ListKind.SYMBOLS, content);
    }

    /** The entry of a scope that declares no symbols. */
    public static SymbolsEntry empty() {
        return new SymbolsEntry(PageRangeSpecifier.createNone());
    }

    @Override
    public SegmentContainer createEmpty() {
        return new SymbolsEntry();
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
