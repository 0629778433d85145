/*
 * Loads a run of values keyed by consecutive character codes and looks them up by character.
 * setHandler must run before indexOfChar: it skips two header values, reads the first code and the
 * count, reads that many values, then hands the reader to the base class. A failed read is printed
 * and skipped, leaving that field unchanged.
 */
package com.spire.pdf.packages;

public class CharWidthTable extends BufferCursor2
{
	private int[] charValues;

	private int charCount;

	private int firstChar;

	public CharWidthTable()
	{
		super(3, 1);
	}

	public CharWidthTable(int i, int j)
	{
		super(i, j);
	}

	@Override
	public void setHandler(ByteReader reader)
	{
		try
		{
			// Skip the two leading header values.
			reader.readUnsignedShort();
			reader.readUnsignedShort();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		try
		{
			firstChar = reader.readUnsignedShort();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		try
		{
			charCount = reader.readUnsignedShort();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		charValues = new int[charCount];
		for (int j = 0; j < (charCount & 0xFFFF); j++)
		{
			try
			{
				charValues[j] = reader.readUnsignedShort();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		super.setHandler(reader);
	}

	@Override
	public int indexOfChar(char c)
	{
		// Codes outside firstChar to firstChar+count-1 give 0. For example, with firstChar 32 and
		// count 3, 'A' (65) gives 0 and '!' (33) gives charValues[1].
		return (c < (firstChar & 0xFFFF) || c >= (firstChar & 0xFFFF) + (charCount & 0xFFFF)) ? 0 : charValues[c - (firstChar & 0xFFFF)];
	}
}
