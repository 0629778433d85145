/*
 * Fills a two-way map with three name-to-flag pairs: "None" for 0 and two decoded names for 1 and
 * 2.
 */
package com.spire.pdf.packages;

public final class FlagNameMapping extends BidirectionalMap {
    public FlagNameMapping(Class type1, Class type2) {
        super(type1, type2);
        addMapping("None", 0L);
        addMapping(CurveSpec.decodeText(""), 1L);
        addMapping(MessageText3.unscramble(""), 2L);
    }
}
