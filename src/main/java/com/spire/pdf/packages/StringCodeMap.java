/*
 * Builds a two-way map whose constructor fills it with thirteen entries, one string key for each
 * value from 0 to 12 in order. Twelve of the keys come from decoding helpers that take turns call
 * by call, and the key for 0 is put directly. Key and value types are passed on to
 * BidirectionalMap unchanged.
 */
package com.spire.pdf.packages;

public final class StringCodeMap extends BidirectionalMap
{
    public StringCodeMap(Class i_keyType, Class i_valType)
    {
        super(i_keyType, i_valType);
        this.put("", 0L);
        this.put(ImageConverterFactory.decodeStringTable(""), 1L);
        this.put(ErrorMessages5.decodeString(""), 2L);
        this.put(ImageConverterFactory.decodeStringTable(""), 3L);
        this.put(ErrorMessages5.decodeString(""), 4L);
        this.put(ImageConverterFactory.decodeStringTable(""), 5L);
        this.put(ErrorMessages5.decodeString(""), 6L);
        this.put(ImageConverterFactory.decodeStringTable(""), 7L);
        this.put(ErrorMessages5.decodeString(""), 8L);
        this.put(ImageConverterFactory.decodeStringTable(""), 9L);
        this.put(ErrorMessages5.decodeString(""), 10L);
        this.put(ImageConverterFactory.decodeStringTable(""), 11L);
        this.put(ErrorMessages5.decodeString(""), 12L);
    }
}
