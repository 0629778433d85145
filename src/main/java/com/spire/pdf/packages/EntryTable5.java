/*
 * Fills a bidirectional map with fourteen fixed entries at construction, alternating names from
 * two string lookups and pairing each with a long code between 0 and 32.
 */
package com.spire.pdf.packages;

public final class EntryTable5 extends BidirectionalMap {
    public EntryTable5(Class cls1, Class cls2) {
        super(cls1, cls2);
        // Codes are not contiguous; values such as 2 to 4 have no entry.
        addEntry(ValueUnion.eQ(""), 0L); //$NON-NLS-1$
        addEntry(ParserBuilder2.eQ(""), 1L); //$NON-NLS-1$
        addEntry(ValueUnion.eQ(""), 5L); //$NON-NLS-1$
        addEntry(ParserBuilder2.eQ(""), 7L); //$NON-NLS-1$
        addEntry(ValueUnion.eQ(""), 9L); //$NON-NLS-1$
        addEntry(ParserBuilder2.eQ(""), 13L); //$NON-NLS-1$
        addEntry(ValueUnion.eQ(""), 15L); //$NON-NLS-1$
        addEntry(ParserBuilder2.eQ(""), 16L); //$NON-NLS-1$
        addEntry(ValueUnion.eQ(""), 20L); //$NON-NLS-1$
        addEntry(ParserBuilder2.eQ(""), 24L); //$NON-NLS-1$
        addEntry(ValueUnion.eQ(""), 25L); //$NON-NLS-1$
        addEntry(ParserBuilder2.eQ(""), 29L); //$NON-NLS-1$
        addEntry(ValueUnion.eQ(""), 31L); //$NON-NLS-1$
        addEntry(ParserBuilder2.eQ(""), 32L); //$NON-NLS-1$
    }

    /**
     * Public wrapper over addMapping, so callers can add entries after construction.
     */
    public void addEntry(String name, long value) {
        addMapping(name, value);
    }
}
