/*
 * Static helpers that narrow other types to short with Java casts, keeping only the low 16 bits,
 * except fromString, which parses.
 */
package com.spire.pdf.packages;

import java.util.Date;

public class ShortConverter {

	public static short fromShort(short short_Value) {
		return short_Value;
	}
	public static short fromInt(int int_Value) {
		// For example, 70000 becomes 70000 - 65536 = 4464.
		return (short)int_Value;
	}
	public static short fromDouble(double double_Value) {
		// The fraction is dropped before narrowing, so 40000.7 becomes 40000 and then -25536.
		return (short)double_Value;
	}
	public static short fromByte(byte byte_Value) {
		return (short)byte_Value;
	}
	public static short fromDate(Date th) {
		// Keeps the low 16 bits of the millisecond count.
		return (short)th.getTime();
	}
	public static short fromBoolean(boolean b) {
		return (short)(b ? 1 : 0);
	}
	public static short fromLong(long long_Value) {
		return (short)long_Value;
	}
	public static short fromChar(char char_Value) {
		return (short)char_Value;
	}
	public static short fromFloat(float float_Value) {
		return (short)float_Value;
	}

	public static short fromString(String s) {
		// Throws NumberFormatException for text that is not a number in the short range.
		return Short.parseShort(s);
	}
}
