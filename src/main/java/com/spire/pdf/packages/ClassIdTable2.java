/*
 * Preloads a bidirectional map in its constructor with six name-to-long pairs. The first five
 * names come from decode calls, and the last pair is an empty string with zero.
 */
package com.spire.pdf.packages;

public final class ClassIdTable2 extends BidirectionalMap {
    public ClassIdTable2(Class leftClass, Class rightClass) {
        super(leftClass, rightClass);
        addMapping(PageRangeOptions.decode(""), 1095782476L);
        addMapping(StringCipherA2.decode(""), 1297303124L);
        addMapping(PageRangeOptions.decode(""), 1398099543L);
        addMapping(StringCipherA2.decode(""), 1397180704L);
        addMapping(PageRangeOptions.decode(""), 1413959252L);
        addMapping("", 0L);
    }
}
