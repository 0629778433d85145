/*
 * Fills a bidirectional map with eleven string-to-long pairs when constructed, so every new
 * instance starts with the same table. Ten keys come from the two decoders and one is an empty
 * literal. The values range from 0 to 255 and are added in the order shown.
 */
package com.spire.pdf.packages;

public final class ValueTable extends BidirectionalMap
{
	public ValueTable(Class keyClass, Class valueClass)
	{
        // The superclass must be set up first, since the following addMapping calls add entries to
        // the map it creates.
        super(keyClass, valueClass);

        super.addMapping(StringDecoderE.decodeString(""), 240L);
        super.addMapping(StringDecoderC.decodeString(""), 20L);
        super.addMapping(StringDecoderE.decodeString(""), 255L);
        super.addMapping(StringDecoderC.decodeString(""), 19L);
        super.addMapping(StringDecoderE.decodeString(""), 0L);
        super.addMapping(StringDecoderC.decodeString(""), 16L);
        super.addMapping(StringDecoderE.decodeString(""), 2L);
        super.addMapping(StringDecoderC.decodeString(""), 18L);
        super.addMapping("", 1L);
        super.addMapping(StringDecoderE.decodeString(""), 17L);
        super.addMapping(StringDecoderC.decodeString(""), 3L);
	}
}
