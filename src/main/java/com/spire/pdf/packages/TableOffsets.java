/*
 * Shared int constants, each named after its own value, ranging from 0 to 52.
 */
package com.spire.pdf.packages;

public interface TableOffsets {

	public static final int OFFSET_16 = 16;

	public static final int OFFSET_4 = 4;

	public static final int OFFSET_12 = 12;

	public static final int OFFSET_0 = 0;

	public static final int OFFSET_20 = 20;

	public static final int OFFSET_8 = 8;

	public static final int OFFSET_18 = 18;

	public static final int OFFSET_48 = 48;

	public static final int OFFSET_28 = 28;

	public static final int OFFSET_44 = 44;

	public static final int OFFSET_42 = 42;

	public static final int OFFSET_36 = 36;

	public static final int OFFSET_52 = 52;

	public static final int OFFSET_40 = 40;

	public static final int OFFSET_50 = 50;

	public static final int OFFSET_46 = 46;

	public static final int OFFSET_38 = 38;
}
