package com.spire.pdf.packages;

public final class ValueTable extends BidirectionalMap
{
	public ValueTable(Class keyClass, Class valueClass)
	{
        super(keyClass, valueClass);

        super.addEntry(StringDecoderE.decodeString(""), 240L);
        super.addEntry(StringDecoderC.decodeString(""), 20L);
        super.addEntry(StringDecoderE.decodeString(""), 255L);
        super.addEntry(StringDecoderC.decodeString(""), 19L);
        super.addEntry(StringDecoderE.decodeString(""), 0L);
        super.addEntry(StringDecoderC.decodeString(""), 16L);
        super.addEntry(StringDecoderE.decodeString(""), 2L);
        super.addEntry(StringDecoderC.decodeString(""), 18L);
        super.addEntry("", 1L);
        super.addEntry(StringDecoderE.decodeString(""), 17L);
        super.addEntry(StringDecoderC.decodeString(""), 3L);
	}
}
