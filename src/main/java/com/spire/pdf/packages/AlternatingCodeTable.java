/*
 * Builds a fixed lookup table: the constructor hands the key and value types to TypeMapBase, then
 * adds six entries with values 0 through 5 and keys from two helpers.
 */
package com.spire.pdf.packages;

public final class AlternatingCodeTable extends TypeMapBase
{
	public AlternatingCodeTable(Class keyType, Class valueType)
    {
        super(keyType, valueType);
        // Keys alternate between JpegDecoder.unscramble and ResourceDictionary2.decodeString: even
        // values use the first, odd values the second.
        addEntry(JpegDecoder.unscramble(""), 0L);
        addEntry(ResourceDictionary2.decodeString(""), 1L);
        addEntry(JpegDecoder.unscramble(""), 2L);
        addEntry(ResourceDictionary2.decodeString(""), 3L);
        addEntry(JpegDecoder.unscramble(""), 4L);
        addEntry(ResourceDictionary2.decodeString(""), 5L);
    }
}
