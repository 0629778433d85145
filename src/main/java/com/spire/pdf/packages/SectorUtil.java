/*
 * Converts between byte offsets and sector indexes for two sector sizes, pads output to whole
 * 512-byte sectors and holds two string helpers.
 */
package com.spire.pdf.packages;

public class SectorUtil {
	public static final int SECTOR_BYTES = 512;
	public static final int MASK_127 = 127;
	public static final int SMALL_BLOCK = 64;
	public static final int FLAG_128 = 128;
	public static final int FOUR = 4;

	/**
	 * Large sectors are 512 bytes with index 0 starting after the first sector, small ones are 64
	 * bytes: offset 1536 gives 2 with large sectors and 24 with small.
	 */
	public static long toSectorIndex(long offset, boolean largeSectors) {
		return largeSectors ? offset / 512L - 1L : offset / 64L;
	}

	public static long toByteOffset(long index, boolean largeSectors) {
		// Inverse of toSectorIndex; the mask reads the index as an unsigned 32-bit value, so -1
		// becomes 4294967295 before scaling.
		return largeSectors ? (1L + (index & 4294967295L)) * 512L : (index & 4294967295L) * 64L;
	}

	public static String xorDecode(Object value) {
		String text = (String) value;
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;

		// Walks from the last char backwards, XORing it with 3 and the one before it with 2; for
		// length 4, chars 3 and 1 use 3 while chars 2 and 0 use 2.
		while (index >= 0) {
			char current = text.charAt(index);
			int next = index - 1;
			chars[index] = (char) (current ^ 3);
			if (next < 0) {
				break;
			}

			index = next - 1;
			chars[next] = (char) (text.charAt(next) ^ 2);
		}

		return new String(chars);
	}

	public static void padToSector(PdfDataWriter writer) {
		// Keeps writing 4294967295 until the output length is a multiple of 512; already aligned
		// output gets nothing.
		while (writer.getOutput().getLength() % 512L != 0L) {
			writer.writeInt32(4294967295L);
		}
	}

	// The library's hidden strings stay hidden: these lookups return their argument as it is.
	public static String decode(String text) {
		return text;
	}
}
