package com.spire.pdf.packages;

public class ArrayCopyUtil
{
	public static int[] emptyTable;

	static
	{
		emptyTable = new int[] {};
	}

	public static void copyByteRows(byte[][] src, int srcOffset, byte[][] dst,
			int dstOffset, int numRows, int bytesPerRow)
	{
		for (int i = 0; i < numRows;)
		{
			byte[] srcRow = src[srcOffset];
			byte[] dstRow = dst[dstOffset];
			System.arraycopy(srcRow, 0, dstRow, 0, bytesPerRow);
			srcOffset++;
			dstOffset++;
			i++;
		}
	}

	/**
	 * Copies component data from src to dst.
	 *
	 * @param src         Source ComponentPlane.
	 * @param srcOffset   Source data offset.
	 * @param dst         Destination ComponentPlane.
	 * @param dstOffset   Destination data offset.
	 * @param numRows     Number of rows to copy.
	 * @param numCols     Number of copy columns per row.
	 */
	public static void copyBetweenSources(ComponentPlane src, int srcOffset,
			ComponentPlane dst, int dstOffset, int numRows, int numCols)
	{
		for (int i = 0; i < numRows;)
		{
			byte[] srcRow = src.getRow(srcOffset + i);
			byte[] dstRow = dst.getRow(dstOffset + i);
			System.arraycopy(srcRow, 0, dstRow, 0, numCols);
			i++;
		}
	}

	public static int shiftRight(int arg, int shift)
	{
		return arg >> shift;
	}

	public static int roundShift(int value, int shift)
	{
		return shiftRight(value + (1 << shift - 1), shift);
	}

	/**
	 * Rounds an integer to the next multiple of another integer
	 *
	 * @param num number to round
	 * @param multi multiple to round
	 * @return integer
	 */
	public static int roundUpToMultiple(int num, int multi)
	{
		num += multi - 1;
		return num - num % multi;
	}

	/**
	 * Helper function that copies rows from src into a 2D array dst.
	 *
	 * @param src       source
	 * @param srcOffset source offset.
	 * @param dst       destination.
	 * @param dstOffset destination offset.
	 * @param numRows   number of rows to copy.
	 * @param numCols   number of columns to copy.
	 */
	public static void copyToRows(ComponentPlane src, int srcOffset, byte[][] dst,
			int dstOffset, int numRows, int numCols) {
		for (int i = 0; i < numRows;) {
			byte[] srcRow = src.getRow(srcOffset + i);
			byte[] dstRow = dst[dstOffset + i];
			System.arraycopy(srcRow, 0, dstRow, 0, numCols);
			i++;
		}
	}
	public static int ceilDiv(int arg, int div) {
		  return (arg + div - 1) / div;
		 }
}
