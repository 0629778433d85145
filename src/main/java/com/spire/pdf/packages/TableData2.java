package com.spire.pdf.packages;

public class TableData2 extends BaseTable2
{
	private short[][] table;
	private short[][] secondaryTable;
	private short[] values;

	public TableData2(int count, short[][] table, short[][] secondaryTable, short[] values)
	{
		super(false, count);

		this.table = table;
		this.secondaryTable = secondaryTable;
		this.values = values;
	}
	/** The degree the key was made with: the length of the messages it verifies. */
	public int getDegree()
	{
		return getMessageSize();
	}

	public short[] getValues()
	{
		return values;
	}
	public short[][] getTable()
	{
		return table;
}

	public short[][] getSecondaryTable()
	{
		return secondaryTable;
}
}
