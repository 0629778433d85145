package com.spire.pdf.packages;

/**
 * The Class ValueTable2.
 */
public final class ValueTable2 extends TypeMapBase
{
	
	/**
	 * Instantiates a new value table2.
	 *
	 * @param keyType the key type
	 * @param valueType the value type
	 */
	public ValueTable2(Class keyType, Class valueType)
	{
		super(keyType, valueType);

		addValue("", 0L);
		addValue(EcPointDecoder.decodeString(""), 1L);
		addValue(StringDecoder8.decode(""), 2L);
		addValue(EcPointDecoder.decodeString(""), 3L);
	}
}
