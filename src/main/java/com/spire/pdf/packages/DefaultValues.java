/*
 * Holds static integer and float constants plus a shared index table, in a class that cannot be
 * instantiated.
 */
package com.spire.pdf.packages;

public class DefaultValues {
	public static final int Value1 = 1;
	public static final int Value7 = 7;
	public static final float Ratio = .75f;
	public static final int Value216 = 216;
	public static final int Value10 = 10;
	public static final int Value0 = 0;
	public static final int Value4 = 4;
	public static final int Value5 = 5;
	public static final int Value6 = 6;
	public static final int Value3 = 3;
	public static final int Value2 = 2;
	public static final int Value11 = 11;

	/**
	 * Row n lists 0 to n-1, for n from 0 to 4; for example, IndexTable[3] is {0, 1, 2}.
	 */
	public static int[][] IndexTable = new int[][] { new int[] {}, new int[] { 0 }, new int[] { 0, 1 },
			new int[] { 0, 1, 2 }, new int[] { 0, 1, 2, 3 } };

	// 此构造函数，目的是为了不允许被实例化
	private DefaultValues() {

	}
}
