/*
 * Fills a bidirectional map, at construction, with six decoded string keys paired with the fixed
 * long codes 5, 7, 4, 6, 2 and 3, after passing the key and value types to the superclass.
 */
package com.spire.pdf.packages;

public final class ClassCodeMap
    extends BidirectionalMap
{
    public ClassCodeMap(Class keyType, Class valueType)
    {
        super(keyType, valueType);

        this.put(BigIntMath.decodeString(""), 5L);
        this.put(StringDecoder.decodeString(""), 7L);
        this.put(BigIntMath.decodeString(""), 4L);
        this.put(StringDecoder.decodeString(""), 6L);
        this.put(BigIntMath.decodeString(""), 2L);
        this.put(StringDecoder.decodeString(""), 3L);
    }
}
