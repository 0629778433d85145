/*
 * Visits a grid row by row, calling the handler once per column with the current row and column
 * items. After each row, the row item is advanced and the column item is aligned to a byte
 * boundary.
 */
package com.spire.pdf.packages;

public class GridTraverser
{
	private int originIndex;

	private int stride;

	private int columnCount;

	private int rowCount;

	private Event2 rowItem;

	private BlockInfo columnItem;

	public GridTraverser(int originIndex, int stride, int columnCount, int rowCount, Event2 rowItem, BlockInfo columnItem)
	{
		super();
		this.originIndex = originIndex;
		this.stride = stride;
		this.columnCount = columnCount;
		this.rowCount = rowCount;
		this.rowItem = rowItem;
		this.columnItem = columnItem;
	}

	// Undoes the XOR obfuscation, two alternating keys applied from the end of the string
	public static String decodeString(Object o)
	{
		// Works backward in pairs from the last character: index i uses the first key and i-1 the
		// second. An empty string comes back empty.
		String s = (String)o;
		int length = s.length();
		char[] chars = new char[length];
		int i = length - 1;

		while (i >= 0)
		{
			char current = s.charAt(i);
			int previous = i - 1;
			chars[i] = (char)(current ^ 0x76);
			if (previous < 0)
			{
				break;
			}

			i = previous - 1;
			chars[previous] = (char)(s.charAt(previous) ^ 6);
		}

		return new String(chars);
	}

	public void forEachCell(Handler4 handler)
	{
		int r = 0;

		while (true)
		{
			// The bounds are read again on each pass. Zero rows means no calls at all, while zero
			// columns still runs advance and alignToByte once per row.
			final int h = rowCount;

			if (r < h)
			{
				int c = 0;

				while (true)
				{
					final int w = columnCount;

					if (c < w)
					{
						final Event2 sender = rowItem;
						// The loop itself does not move either object between columns, so any
						// per-column progress comes from the handler or those objects.
						handler.invoke(sender, columnItem);

						c++;
						continue;
					}

					break;
				}

				r++;
				rowItem.advance();
				columnItem.alignToByte();
				continue;
			}

			break;
		}
	}
}
