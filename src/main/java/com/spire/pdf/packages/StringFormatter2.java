/*
 * Static helpers that turn numbers, points, segments and small integer codes into strings. The
 * code-based methods choose one of several decoded constants for each code and fall back to a
 * default string for unknown codes rather than throwing.
 */
package com.spire.pdf.packages;

import com.spire.pdf.tables.table.DataColumn;

public class StringFormatter2 {
	private StringFormatter2() {
	}

	public static String formatFloat(float f) {
		return HexFormat.formatNumber(f);
	}

	/**
	 * Codes 0 and 3 and any unlisted code share one result, while 1 and 2 each have their own.
	 */
	public static String formatStyleA(int i) {
		switch (i) {
		case 0:
		case 3:
			return StyleStrings.decode("");
		case 1:
			return DataColumn.decrypt("");
		case 2:
			return DataColumn.decrypt("");
		default:
			return StyleStrings.decode("");
		}
	}

	/**
	 * Code 1 and any unlisted code give an empty string; 0, 2 and 3 each have their own result.
	 */
	public static String formatStyleB(int i) {
		switch (i) {
		case 0:
			return StyleStrings.decode("");
		case 1:
		default:
			return "";
		case 2:
			return DataColumn.decrypt("");
		case 3:
			return StyleStrings.decode("");
		}
	}

	public static String formatRect(Point4 point4) {
		return StringUtils2.format(StyleStrings.decode(""), HexFormat.formatNumber(point4.getX()), HexFormat.formatNumber(point4.getY()));
	}

	public static String formatLength(Segment segment) {
		return new StringBuilder().insert(0, "").append(HexFormat.formatValue(segment.getLength())).toString();
	}

	/**
	 * Codes 0 to 3 each have their own result; 4, negatives and anything larger give an empty
	 * string.
	 */
	public static String formatAlignment(int i) {
		switch (i) {
		case 0:
			return DataColumn.decrypt("");
		case 1:
			return StyleStrings.decode("");
		case 2:
			return DataColumn.decrypt("");
		case 3:
			return StyleStrings.decode("");
		case 4:
			return "";
		default:
			return "";
		}
	}

	/**
	 * Multiplies by 96 and then rounds, so 1.5 gives 144.
	 */
	public static double pointsToPixels(double d) {
		return MathUtil2.round(d * 96.0d);
	}

	/**
	 * Several codes share one result: 0, 16, 19, 20, 240 and 255 give one string, and 2 and 18
	 * give another. Code 3 has its own result, and 1, 17 and every other code give an empty
	 * string.
	 */
	public static String formatFlags(int i) {
		switch (i) {
		case 0:
		case 16:
		case 19:
		case 20:
		case 240:
		case 255:
			return DataColumn.decrypt("");
		case 1:
		case 17:
			return "";
		case 2:
		case 18:
			return StyleStrings.decode("");
		case 3:
			return DataColumn.decrypt("");
		default:
			return "";
		}
	}
}
