/*
 * Registers six named flag values, 0 and then 1, 2, 4, 8 and 16, so each non-zero name owns one
 * bit and can be combined with the others.
 */
package com.spire.pdf.packages;

public final class FlagSet5 extends FlagEnumConverter {
    public FlagSet5(Class classType, Class flagEnumClassType) {
        super(classType, flagEnumClassType);
        this.addValue(SelectionNotifier.decodeString(""), 0L);
        this.addValue(XsltNode.decodeString(""), 1L);
        this.addValue(SelectionNotifier.decodeString(""), 2L);
        this.addValue(XsltNode.decodeString(""), 4L);
        this.addValue(SelectionNotifier.decodeString(""), 8L);
        this.addValue(XsltNode.decodeString(""), 16L);
    }
}
