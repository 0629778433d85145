/*
 * Reads a record header from a ByteReader: a 32-bit flags word and two 16-bit fields, then a
 * GlyphTable2 when the first count is non-zero. It also has a static helper that restores a string
 * by XORing its characters in pairs from the end.
 */
package com.spire.pdf.packages;

public class CompositeRecord {
	private int flags;
	private int subTableCount;
	private int offset;
	private GlyphTable2 subTable;
	private GlyphTable2 spareTable;

	public GlyphTable2 getSubTable() {
		return this.subTable;
	}

	/**
	 * The triple's flags value is both the seek position and the base offset handed to readTable.
	 */
	public void read(final IntTriple2 IntTriple2, final ByteReader FontReader) {
		FontReader.seek(IntTriple2.flags);
		this.flags = FontReader.readInt32();
		this.subTableCount = FontReader.readUInt16();
		this.offset = FontReader.readUInt16();
		// Only the low 16 bits are tested, so a count of zero leaves subTable null and getSubTable
		// returns null.
		if ((this.subTableCount & 0xFFFF) > 0) {
			(this.subTable = new GlyphTable2()).readTable(IntTriple2.flags, this.subTableCount, FontReader);
		}
	}

	public int getFlags() {
		return this.flags;
	}

	// 从末尾开始，交替用 0x2d 和 0x35 异或还原字符
	public static String xorDecode(Object read) {
		// Anything other than a String fails the cast with a ClassCastException.
		String combine = (String) read;
		int length = combine.length();
		char[] charArray = new char[length];
		// For a length of 3, indexes 2 and 0 are XORed with 45 and index 1 with 53; an odd length
		// ends on index 0 through the break.
		for (int num1 = length - 1; num1 >= 0; ) {
			char c = combine.charAt(num1);
			int num2 = num1 - 1;
			charArray[num1] = (char)(int)(c ^ 45);
			if (num2 < 0)
				break;
			num1 = num2 - 1;
			charArray[num2] = (char)(int)(combine.charAt(num2) ^ 53);
		}

		return new String(charArray);
	}
}
