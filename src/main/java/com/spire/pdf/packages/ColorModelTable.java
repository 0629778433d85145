/*
 * Builds a name-to-number table that maps six color model names, RGB among them, to the codes 0
 * through 5 in order.
 */
package com.spire.pdf.packages;

public final class ColorModelTable extends TypeMapBase
{
    public ColorModelTable(Class t1, Class t2){
        super(t1, t2);
        addValue(PssSignature.decodeString(""), 0L);
        addValue(XorStringDecoder5.decodeXor(""), 1L);
        addValue("RGB", 2L);
        addValue(PssSignature.decodeString(""), 3L);
        addValue("", 4L);
        addValue(XorStringDecoder5.decodeXor(""), 5L);
    }
}
