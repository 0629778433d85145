/*
 * A BidirectionalMap that is built with three fixed entries, each pairing a decoded string with
 * one of the codes 0, 1 and 2.
 */
package com.spire.pdf.packages;

public final class CodeTypeMap extends BidirectionalMap
{

    public CodeTypeMap(Class class1, Class class2)
    {
        super(class1, class2);
        addMapping(StringDecoder.decode(""), 0L);
        addMapping(TextDecoder.xorString(""), 1L);
        addMapping(StringDecoder.decode(""), 2L);
    }
}
