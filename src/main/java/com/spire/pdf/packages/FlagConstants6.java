/*
 * Defines integer flag constants and registers them with TypeRegistry4 through a FlagNameTable
 * when the class loads. The three lookups map a flag to per-channel bit masks, a bit width and a
 * step count. Every lookup matches whole constants exactly, so a combined or unknown value gets an
 * empty array or 0 rather than an error.
 */
package com.spire.pdf.packages;

final public class FlagConstants6
{
	public static final int FLAG_NONE = 0;
	public static final int FLAG_BASE = 0x00020000;
	public static final int FLAG_BIT16 = 0x00010000;
	public static final int FLAG_BIT18 = 0x00040000;
	public static final int FLAG_BIT19 = 0x00080000;
	public static final int FLAG_LOW4 = 0x0000000F;
	public static final int FLAG_MID = 0x00101004;
	public static final int FLAG_HIGH_MID = 0x00100000;
	public static final int FLAG_HIGH = 0x0010300C;
	public static final int FLAG_SINGLE = 0x00030101;
	public static final int FLAG_WIDE = 0x0034400D;
	public static final int FLAG_SET_B = 0x00022009;
	public static final int FLAG_EXTRA_LOW = 0x00200000;
	public static final int FLAG_PAIR_A = 0x00021006;
	public static final int FLAG_PAIR_B = 0x00021808;
	public static final int FLAG_PAIR_C = 0x00021005;
	public static final int FLAG_SET_C = 0x00061007;
	public static final int FLAG_SET_D = 0x000E200B;
	public static final int FLAG_MASK_A = 0x001C400E;
	public static final int FLAG_MASK_B = 0x00030803;
	public static final int FLAG_MASK_C = 0x00030402;
	public static final int FLAG_ZERO = 0;
	public static final int FLAG_GROUP_A = 0x0026200A;
	static {
		TypeRegistry4.register(new FlagNameTable(FlagConstants6.class, Integer.class));
	}

	/**
	 * True when flags and flag share at least one set bit. For example, hasFlag(FLAG_SINGLE,
	 * FLAG_BIT16) gives 0x00030101 & 0x00010000 = 0x00010000, which is true. With FLAG_NONE or
	 * FLAG_ZERO the result is always false.
	 */
	public static boolean hasFlag(int flags, int flag) {
		return (flags & flag) != 0;
	}

	/**
	 * Masks come back in the listed order. FLAG_PAIR_A gives 0xF800, 0x07E0 and 0x001F, which
	 * cover bits 11–15, 5–10 and 0–4 of a 16-bit value. FLAG_SET_D and FLAG_GROUP_A share one
	 * list, and each call returns a new array.
	 */
	public static int[] getMaskParts(int flag) {
		switch(flag) {
			case FLAG_SINGLE:
				return new int[] { 0x0001 };
			case FLAG_SET_B:
				return new int[] { 0xFF0000, 0xFF00, 0x00FF };
			case FLAG_SET_C:
				return new int[] 	{ 0x7C00, 0x03E0, 0x001F, 0x8000 };
			case FLAG_SET_D:
			case FLAG_GROUP_A:
				return new int[] { 0xFF0000, 0xFF00, 0x00FF, 0xFF000000 };
			case FLAG_PAIR_A:
				return new int[] 	{ 0xF800, 0x07E0, 0x001F };
			case FLAG_PAIR_B:
				return new int[] { 0xFF0000, 0xFF00, 0x00FF };
			case FLAG_PAIR_C:
				return new int[] 	{ 0x7C00, 0x03E0, 0x001F };
			case FLAG_MASK_B:
				return new int[] { 0xFF };
			case FLAG_MASK_C:
				return new int[] { 0x00F };
			case FLAG_MID:
				return new int[] { 0xFFFF };
			default:
				return new int[] {};
		}
	}
	
	/**
	 * Widths do not follow from the mask lists. FLAG_WIDE, FLAG_MASK_A and FLAG_HIGH report 16
	 * even though getMaskParts returns an empty array for them.
	 */
	public static int getBitWidth(int flag) {
		switch(flag) {
			case FLAG_WIDE:
			case FLAG_MASK_A:
			case FLAG_HIGH:
				return 16;
			case FLAG_MASK_C:
				return 4;
			case FLAG_SINGLE:
				return 1;
			case FLAG_PAIR_A:
			case FLAG_PAIR_B:
			case FLAG_PAIR_C:
			case FLAG_SET_B:
			case FLAG_SET_C:
			case FLAG_SET_D:
			case FLAG_GROUP_A:
			case FLAG_MASK_B:
			case FLAG_MID:
				return 8;
			default:
				return 0;
		}
	}

	/**
	 * The step count is its own table and is not derived from the mask arrays. FLAG_HIGH returns 3
	 * and FLAG_WIDE returns 4 although neither has masks, so callers needing both values must call
	 * both methods.
	 */
	public static int getStepCount(int flag) {
		switch(flag) {
			case FLAG_PAIR_A:
			case FLAG_PAIR_C:
			case FLAG_HIGH:
				return 3;
			case FLAG_WIDE:
			case FLAG_PAIR_B:
			case FLAG_SET_B:
			case FLAG_SET_C:
			case FLAG_SET_D:
			case FLAG_GROUP_A:
			case FLAG_MASK_A:
				return 4;
			case FLAG_SINGLE:
			case FLAG_MASK_B:
			case FLAG_MASK_C:
			case FLAG_MID:
				return 1;
			default:
				return 0;
		}
	}
}
