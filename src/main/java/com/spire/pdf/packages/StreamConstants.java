/*
 * Named integer codes and masks grouped as constants; mask15 and mask15Alt share the value 15, and
 * zeroCode through twoCode run 0 to 2.
 */
package com.spire.pdf.packages;

public class StreamConstants {
	public static final int minusTwoCode = -2;
	public static final int flag128 = 128;
	public static final int minusThreeCode = -3;
	public static final int zeroCode = 0;
	public static final int oneCode = 1;
	public static final int flag8192 = 8192;
	public static final int twoCode = 2;
	public static final int mask15 = 15;
	public static final int mask15Alt = 15;
	public static final int minusFiveCode = -5;
}
