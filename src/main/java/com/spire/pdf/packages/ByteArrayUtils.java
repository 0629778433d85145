/*
 * Static helpers over byte arrays and their 2-D and 3-D nestings: hex and bit-string rendering,
 * hex parsing, copying, splitting, joining, XOR, equality and hashing. The methods share no state,
 * and the nested variants build on the flat ones: areEqual feeds arraysEqual2D and areEqual3D, and
 * hashBytes feeds hashByteRows, which feeds hashByteCube.
 */
package com.spire.pdf.packages;

public final class ByteArrayUtils {
	private static final char[] HEX_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
			'c', 'd', 'e', 'f' };

	private ByteArrayUtils() {
	}

	/**
	 * Starts from lead and appends two lowercase hex digits per byte, high nibble first, with
	 * separator between bytes but not after the last; for {0x1F, 0xA0} with lead "" and separator
	 * ":" the result is "1f:a0".
	 */
	public static String toHexString(byte[] data, String lead, String separator) {
		int rpos = 0;
		String rest = new String(lead);
		while (rpos < data.length) {
			rest = new StringBuilder().insert(0, rest).append(HEX_DIGITS[data[rpos] >>> 4 & 0xF]).toString();
			rest = new StringBuilder().insert(0, rest).append(HEX_DIGITS[data[rpos] & 0xF]).toString();
			if (rpos < data.length - 1)
				rest = new StringBuilder().insert(0, rest).append(separator).toString();
			rpos++;
		}
		return rest;
	}

	/**
	 * Folds each signed byte into a running hash seeded with 1 and multiplied by 31 per step, so
	 * {1, 2} gives (31*1+1)*31+2 = 994, and an empty array gives 1.
	 */
	public static int hashBytes(byte[] bytes) {
		int hc = 1;
		int rpos = 0;
		while (rpos < bytes.length) {
			hc = 31 * hc + bytes[rpos++];
		}
		return hc;
	}

	/**
	 * Compares the rows pairwise through areEqual, so a null row matches only a null row; both
	 * outer arrays must be non-null.
	 */
	public static boolean arraysEqual2D(byte[][] lt, byte[][] rt) {
		boolean result = true;
		if (lt.length != rt.length)
			return false;
		for (int i = lt.length - 1; i >= 0; i--)
			result &= areEqual(lt[i], rt[i]);
		return result;
	}

	/**
	 * y must be at least as long as x; the result has x's length, and any extra bytes of y are
	 * ignored.
	 */
	public static byte[] xorBytes(byte[] x, byte[] y) {
		byte[] result = new byte[x.length];
		for (int i = x.length - 1; i >= 0; i--)
			result[i] = (byte) (x[i] ^ y[i]);
		return result;
	}

	/**
	 * Each byte is widened with sign extension, so 0x41 becomes 'A' but the byte -1 becomes the
	 * char 0xFFFF.
	 */
	public static char[] toCharArray2(byte[] bytes) {
		char[] result = new char[bytes.length];
		for (int i = 0, j = 0; i < bytes.length; i++)
			result[j++] = (char) bytes[i];
		return result;
	}

	/**
	 * Returns the first index bytes and the remainder as two new arrays; an index equal to
	 * data.length gives an empty second part.
	 */
	public static byte[][] splitBytes(byte[] data, int index) throws ArrayIndexOutOfBoundsException {
		if (index > data.length)
			throw new ArrayIndexOutOfBoundsException();
		byte[] lt = new byte[index];
		byte[] rt = new byte[data.length - index];
		System.arraycopy(data, 0, lt, 0, index);
		System.arraycopy(data, index, rt, 0, data.length - index);
		return new byte[][] { lt, rt };
	}

	public static byte[] copyFrom(byte[] array, int from) {
		return copyRange(array, from, array.length);
	}

	/**
	 * from is inclusive and to exclusive; copyFrom passes array.length as to.
	 */
	public static byte[] copyRange(byte[] array, int from, int to) {
		byte[] ba = new byte[to - from];
		System.arraycopy(array, from, ba, 0, to - from);
		return ba;
	}

	public static byte[] concatBytes(byte[] array1, byte[] array2) {
		byte[] ba = new byte[array1.length + array2.length];
		System.arraycopy(array1, 0, ba, 0, array1.length);
		System.arraycopy(array2, 0, ba, array1.length, array2.length);
		return ba;
	}

	public static int hashByteRows(byte[][] bytes) {
		int hc = 1;
		int rpos = 0;
		while (rpos < bytes.length) {
			hc = 31 * hc + hashBytes(bytes[rpos++]);
		}
		return hc;
	}

	public static String toHex(byte[] bytes) {
		String rest = "";
		int rpos = 0;
		while (rpos < bytes.length) {
			rest = new StringBuilder().insert(0, rest).append(HEX_DIGITS[bytes[rpos] >>> 4 & 0xF]).toString();
			rest = new StringBuilder().insert(0, rest).append(HEX_DIGITS[bytes[rpos++] & 0xF]).toString();
		}
		return rest;
	}

	public static boolean areEqual(byte[] lt, byte[] rt) {
		boolean result = false;
		if (lt == null)
			result = (rt == null);
		else if (rt != null && lt.length == rt.length) {
			result = true;
			for (int i = lt.length - 1; i >= 0; i--)
				result &= (lt[i] == rt[i]);
		}
		return result;
	}

	/**
	 * Every slot is sized by the first row's length, so an empty outer array fails on bytes[0] and
	 * a row shorter than the first makes arraycopy throw.
	 */
	public static byte[] concatRows(byte[][] bytes) {
		int row_len = bytes[0].length;
		byte[] r = new byte[bytes.length * row_len];
		int rpos = 0;
		int spos = 0;
		while (rpos < bytes.length) {
			System.arraycopy(bytes[rpos], 0, r, spos, row_len);
			rpos++;
			spos += row_len;
		}
		return r;
	}

	/**
	 * Writes eight bits per byte with a space between bytes; because bits go least significant
	 * first, the byte 0x01 renders as "10000000".
	 */
	public static String toBitString(byte[] bytes) {
		String rest = "";
		int rpos = 0;
		while (rpos < bytes.length) {
			byte acc = bytes[rpos++];
			// bits are written least significant first
			for (int i = 0; i < 8; i++)
				rest = new StringBuilder().insert(0, rest).append(acc >>> i & 0x1).toString();
			if (rpos != bytes.length)
				rest = new StringBuilder().insert(0, rest).append(" ").toString();
		}
		return rest;
	}

	/**
	 * Returns false when the outer lengths or any pair of row counts differ; otherwise each
	 * innermost pair is compared with areEqual.
	 */
	public static boolean areEqual3D(byte[][][] lt, byte[][][] rt) {
		boolean result = false;
		if (lt.length == rt.length) {
			result = true;
			for (int i = lt.length - 1; i >= 0; i--) {
				if (lt[i].length != rt[i].length)
					return false;
				for (int j = lt[i].length - 1; j >= 0; j--) {
					result &= areEqual(lt[i][j], rt[i][j]);
				}
			}
		}
		return result;
	}

	/**
	 * Parses hex in either case and skips any character that is not a hex digit; the first pass
	 * counts the digits so the output holds (count + 1) / 2 bytes.
	 */
	public static byte[] fromHex(String s) {
		char[] src = s.toUpperCase().toCharArray();

		int rpos = 0;
		int len = 0;
		while (rpos < src.length) {
			if ((src[rpos] >= '0' && src[rpos] <= '9') || (src[rpos] >= 'A' && src[rpos] <= 'F'))
				len++;
			rpos++;
		}
		byte[] result = new byte[len + 1 >> 1];
		// an odd digit count leaves the first digit alone in the low nibble of the first byte
		len &= 1;
		rpos = 0;
		while (rpos < src.length)
			if (src[rpos] >= '0' && src[rpos] <= '9') {
				// Each digit shifts the current byte left by a nibble and ORs itself in; for "abc"
				// len starts at 1, so 'a' gives 0x0A in byte 0 and 'b','c' give 0xBC in byte 1.
				result[len >> 1] <<= 4;
				result[len >> 1] = (byte) (result[len >> 1] | src[rpos] - 48);
				len++;
				rpos++;
			} else if (src[rpos] >= 'A' && src[rpos] <= 'F') {
				result[len >> 1] <<= 4;
				result[len >> 1] = (byte) (result[len >> 1] | src[rpos] - 65 + 10);
				len++;
				rpos++;
			} else {
				rpos++;
			}
		return result;
	}

	/**
	 * A null input stays null; otherwise a new array with the same contents is returned.
	 */
	public static byte[] cloneBytes(byte[] bytes) {
		byte[] result;
		if (bytes == null) {
			result = null;
		} else {
			result = new byte[bytes.length];
			System.arraycopy(bytes, 0, result, 0, bytes.length);
		}
		return result;
	}

	public static int hashByteCube(byte[][][] bytes) {
		int hc = 1;
		int rpos = 0;
		while (rpos < bytes.length) {
			hc = 31 * hc + hashByteRows(bytes[rpos++]);
		}
		return hc;
	}
}
