/*
 * Registers two entries in the base type map, numbered 0 and 1.
 */
package com.spire.pdf.packages;

public final class ClassIdMap extends TypeMapBase
{
	public ClassIdMap(Class typeInterface,Class typeExecumentType)
	{
		super(typeInterface, typeExecumentType);
		addEntry(StringPool.decode(""),0L);
		addEntry(StringPool.decode(""),1L);
	}
}
