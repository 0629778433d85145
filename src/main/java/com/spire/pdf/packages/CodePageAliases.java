/*
 * Fills a two-way map at construction with eight string-to-number registrations, two keys for each
 * of the values 1L to 4L, and passes the key and value classes to the base map.
 */
package com.spire.pdf.packages;

public final class CodePageAliases extends BidirectionalMap {
    public CodePageAliases(Class keyClass, Class valueClass) {
        super(keyClass, valueClass);
        addMapping(ErrorResources.decodeString(""), 1L);
        addMapping("", 1L);
        addMapping(Separators.decodeString(""), 2L);
        addMapping("", 2L);
        addMapping(ErrorResources.decodeString(""), 3L);
        addMapping(Separators.decodeString(""), 3L);
        addMapping(ErrorResources.decodeString(""), 4L);
        addMapping(Separators.decodeString(""), 4L);
    }
}
