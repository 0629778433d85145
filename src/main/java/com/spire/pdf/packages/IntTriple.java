package com.spire.pdf.packages;

import java.io.PrintWriter;

public class IntTriple
{
	public final int firstValue;
	public final int secondValue;
	public final int thirdValue;

	public IntTriple(int firstValue, int secondValue, int thirdValue)
	{
		this.firstValue = firstValue;
		this.secondValue = secondValue;
		this.thirdValue = thirdValue;
	}

	/**
	 * Dumps the triple to a writer.
	 *
	 * @param writer target writer.
	 */
	public void dump(PrintWriter writer)
	{
		// Line header.
		writer.println(ObjectUtil.decodeString(
				""));

		// First value line.
		writer.println(DumpLabels.decodeString("") + firstValue);

		// Second value line.
		writer.println(ObjectUtil.decodeString(
				"") + secondValue);

		// Third value line.
		writer.println(DumpLabels.decodeString("") + thirdValue);

		// Empty line.
		writer.println();
	}
}
