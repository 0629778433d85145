/*
 * Groups seventeen int constants, each equal to the number in its name and all even values from 0
 * to 52. They are not in numeric order, and classes that implement the interface can use them
 * unqualified.
 */
package com.spire.pdf.packages;

public interface FieldOffsets {
	public static final int offset20 = 20;
	public static final int offset44 = 44;
	public static final int offset52 = 52;
	public static final int offset16 = 16;
	public static final int offset4 = 4;
	public static final int offset12 = 12;
	public static final int offset0 = 0;
	public static final int offset46 = 46;
	public static final int offset18 = 18;
	public static final int offset8 = 8;
	public static final int offset38 = 38;
	public static final int offset40 = 40;
	public static final int offset50 = 50;
	public static final int offset42 = 42;
	public static final int offset36 = 36;
	public static final int offset28 = 28;
	public static final int offset48 = 48;
}
