/*
 * Maps between classes a and b with two fixed entries that pair decoded names with the codes 0x45
 * and 0x57.
 */
package com.spire.pdf.packages;

public final class TypeMapping3 extends BidirectionalMap {
    public TypeMapping3(Class a, Class b) {
        super(a, b);
        addMapping(MessageCatalog.unscramble(""), 0x45L);
        addMapping(ImageIndex.decodeString(""), 0x57L);
    }
}
