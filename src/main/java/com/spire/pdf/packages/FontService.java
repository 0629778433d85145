package com.spire.pdf.packages;

/**
 * The service that finds an installed font's entry by a key, of any type or of one of the given
 * types. It is the font lookup under the names its callers use.
 */
public interface FontService extends FontLookup {

    default FontEntry3 findEntry(ElementType4[] types, FontKey key) {
        return findFontMatching(types, key);
    }

    default FontEntry3 findEntryByKey(FontKey key) {
        return findFont(key);
    }
}
