/*
 * Implements NameFilter by holding a required IndexedTable source and its own copy of a name list,
 * then reporting whether a string equals one of those names. A null source raises
 * NullValueException. The array is copied element by element, so later edits to the caller's array
 * do not change the filter, while a null array leaves names null and matches always false.
 */
package com.spire.pdf.packages;

public class CaseInsensitiveFilter implements NameFilter {
    private IndexedTable source;
    private String[] names;

    public CaseInsensitiveFilter(final IndexedTable source, final String[] array) {
        if (source == null) {
            throw new NullValueException(ObjectStreamReader.decodeString(""));
        }
        this.source = source;
        if (array != null) {
            this.names = new String[array.length];
            for (int i = 0; i < array.length; ++i) {
                this.names[i] = array[i];
            }
        }
    }

    @Override
    public boolean matches(final String s) {
        boolean b = false;
        if (this.names != null) {
            final int length = s.length();
            for (String s2 : this.names) {
                if (s2 == null) {
                    continue;
                }
                // Names of a different length are skipped before the region compare, which then
                // spans the full length of both strings and must return zero to count as a match.
                if (length != s2.length()) {
                    continue;
                }
                if (StringUtils2.compareRegionInvariantCase(s, 0, s2, 0, length, true) != 0) {
                    continue;
                }
                b = true;
                break;
            }
        }
        return b;
    }

    public String[] getNames() {
        return this.names;
    }

    @Override
    public IndexedTable getSource() {
        return this.source;
    }
}
