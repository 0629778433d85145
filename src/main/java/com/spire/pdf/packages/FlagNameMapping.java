package com.spire.pdf.packages;

public final class FlagNameMapping extends BidirectionalMap {
    public FlagNameMapping(Class type1, Class type2) {
        super(type1, type2);
        addEntry("None", 0L);
        addEntry(CurveSpec.decodeText(""), 1L);
        addEntry(MessageText3.unscramble(""), 2L);
    }
}
