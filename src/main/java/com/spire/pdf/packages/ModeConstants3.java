/*
 * Named integer mode codes 0, 2 and 4.
 */
package com.spire.pdf.packages;

public interface ModeConstants3 {
	public static final int MODE_0 = 0x00;
	public static final int MODE_2 = 0x02;
	public static final int MODE_4 = 0x04;
}
