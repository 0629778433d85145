package com.spire.pdf.packages;

/**
 * A record of a font's embedded-bitmap data that carries the type code it is stored under.
 */
public class TypedDataRecord
{
	private final int type;

	public TypedDataRecord(int type)
	{
		this.type = type;
	}
}
