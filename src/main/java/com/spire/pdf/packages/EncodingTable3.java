/*
 * Passes both classes to TypeMapBase, then registers six names against codes 1 through 6, one
 * addMapping call each.
 */
package com.spire.pdf.packages;

public final class EncodingTable3 extends TypeMapBase {

    public EncodingTable3(Class clazz, Class clazz1) {
        super(clazz, clazz1);
        addMapping(GeometryProvider.decodeText(""), 1L);
        addMapping(CipherBuilder3.decodeString(""), 2L);
        addMapping("", 3L);
        addMapping(GeometryProvider.decodeText(""), 4L);
        addMapping(CipherBuilder3.decodeString(""), 5L);
        addMapping(GeometryProvider.decodeText(""), 6L);
    }
}
