/*
 * Integer constants for no value and for bit depths of 2, 4 and 8.
 */
package com.spire.pdf.packages;

public interface ImageConstants2 {
	public static final int NONE = 0x00000000;
	public static final int BIT_DEPTH_2 = 0x00000002;
	public static final int BIT_DEPTH_4 = 0x00000004;
	public static final int BIT_DEPTH_8 = 0x00000008;
}
