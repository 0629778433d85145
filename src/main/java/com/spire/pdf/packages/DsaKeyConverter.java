/*
 * Seeds the map on construction with four put calls pairing strings from Fraction2 and
 * EncodingLabelB with the long values 0 to 3.
 */
package com.spire.pdf.packages;

public final class DsaKeyConverter extends BidirectionalMap
{
    public DsaKeyConverter(Class keyType, Class valueType)
    {
        super(keyType, valueType);
        put(Fraction2.decodeString(""), 0L);
        put(EncodingLabelB.decodeString(""), 1L);
        put(Fraction2.decodeString(""), 2L);
        put(EncodingLabelB.decodeString(""), 3L);
    }
}
