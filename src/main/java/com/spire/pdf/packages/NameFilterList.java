/*
 * Answers questions about a list of parameter symbols used as a name filter. It checks whether an
 * entry matches a local name and namespace pair, whether any entry is a wildcard, and whether the
 * first entry is flagged.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public class NameFilterList extends SymbolListBase {
    /**
     * Scans in list order and returns true at the first wildcard or the first entry whose element
     * name and namespace both pass the null-safe comparison.
     */
    public boolean hasMatchingEntry(final String localName, final String name) {
        for (final ParameterSymbol parameterSymbol : (Iterable<ParameterSymbol>) this.getBindings()) {
            if (parameterSymbol.isWildcard()) {
                return true;
            }
            if (StringUtils2.equalsNullSafe(parameterSymbol.getElementName(), localName) && StringUtils2.equalsNullSafe(parameterSymbol.getNamespace(), name)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasCatchAll() {
        final Iterator<ParameterSymbol> iterator = this.getBindings().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isWildcard()) {
                return true;
            }
        }
        return false;
    }

    public boolean firstHasFlag() {
        // Checks the size first, so an empty list returns false instead of reading item 0.
        return this.getBindings().size() > 0 && ((ParameterSymbol) this.getBindings().get_Item(0)).isFlagged();
    }
}
