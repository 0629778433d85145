/*
 * Walks down one column of a Bitmap2, one row per nextValue call, from the position set by seek.
 * Any position outside the grid yields 0.
 */
package com.spire.pdf.packages;

public class RowCursor
{	
	private int columnCount;
	
	private int rowCount;
	
	private int row;
	
	private int column;
	
	private int cursor;
	
	private int step;
	
	private Bitmap2 source;
	
	
	
	public RowCursor(final Bitmap2 source)
	{
		this.source = source;
		columnCount = source.getColumnCount();
		rowCount = source.getRowCount();
	}
		
	public void seek(final int row, final int column)
	{
		cursor = row;
		this.column = column;
		step = 0;
	}	
	
	public int nextValue()
	{
		int value = 0;		
		if (column >= 0 && column < columnCount
				&& cursor < rowCount) {
			// A negative start row gives zeros until it reaches row 0. For example, seek(-2, c)
			// yields 0, 0, then rows 0 and 1.
			if (cursor < 0) {
				cursor++;
			} else {
				value = source.getValue(cursor, column);
				cursor++;
			}
		}
		return value;		
	}
}
