package com.spire.pdf.packages;

public final class FlagTable extends FlagEnumConverter
{
	public FlagTable(Class k, Class v)
	{
		super(k, v);
		addValue(FlagLabels.decode(""), 1L);
		addValue(KeyWrapper.decode(""), 2L);
		addValue(FlagLabels.decode(""), 4L);
		addValue(KeyWrapper.decode(""), 8L);
	}

	/** The builder of a font's 'cvt ' table (its control values), kept as its bytes. */
	public static GenericTable.Builder create(PageContext header, ByteBuffer3 data)
	{
		return GenericTable.create(header, data);
	}
}
