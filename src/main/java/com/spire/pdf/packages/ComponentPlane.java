/*
 * Holds a set of byte rows and returns them by row number, either directly or through an index
 * array read from offset onward.
 */
package com.spire.pdf.packages;

public class ComponentPlane {
	private byte[][] rows;
	private int[] indices;
	private int offset;

	public ComponentPlane() {
	}

	public ComponentPlane(byte[][] rows, int[] indices, int offset) {
		setData(rows, indices, offset);
	}

	// decodes a string by XOR-ing its characters, alternating keys from the end
	public static String decode(Object encoded) {
		String s = (String) encoded;
		int length = s.length();
		char[] chars = new char[length];
		int i = length - 1;
		while (i >= 0) {
			char c = s.charAt(i);
			int next = i - 1;
			chars[i] = (char) (c ^ 0x44);
			// Stops after index 0 when the length is odd; for even lengths the loop ends when i
			// goes below zero.
			if (next < 0) {
				break;
			}
			i = next - 1;
			chars[next] = (char) (s.charAt(next) ^ 0x5f);
		}
		return new String(chars);
	}

	public void setData(byte[][] rows, int[] indices, int offset) {
		this.rows = rows;
		this.indices = indices;
		this.offset = offset;
	}

	public byte[] getRow(int n) {
		// With indices set, row n maps through indices[offset + n], so offset 2, indices {5, 3, 1,
		// 0} and n = 1 give rows[0]. After the empty constructor rows is null and this throws
		// NullPointerException.
		return indices == null ? rows[n] : rows[indices[offset + n]];
	}
}
