/*
 * Mutable holder for an int length, an int offset and a byte level, each with a plain getter and
 * setter and each starting at zero.
 */
package com.spire.pdf.packages;

public final class RecordParams {

	private int length;
	private int offset;
	private byte level;

	public RecordParams() {
	}

	public int getLength() {

		return length;

	}

	public int getOffset() {

		return offset;

	}

	public byte getLevel() {

		return level;

	}

	public void setOffset(int value) {

		offset = value;

	}

	public void setLevel(byte value) {

		level = value;

	}

	public void setLength(int value) {

		length = value;

	}

}
