/*
 * Seven int kind codes; each constant's name ends in its own value, and no two values are equal.
 */
package com.spire.pdf.packages;

public interface ObjectKinds {

	public static final int kind24 = 24;
	public static final int kind28 = 28;
	public static final int kind25 = 25;
	public static final int kind0 = 0;
	public static final int kind27 = 27;
	public static final int kind12 = 12;
	public static final int kind26 = 26;
}
