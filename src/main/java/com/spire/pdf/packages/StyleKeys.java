/*
 * Abstract byte sink that writes into a caller-supplied array starting at a given offset and
 * counts the slots left. Subclasses supply begin, flushBuffer and finish. The class also holds a
 * static string decoder.
 */
package com.spire.pdf.packages;

public abstract class StyleKeys {
	private byte[] buffer;
	private int remaining;
	private int offset;

	/**
	 * Works from the last character backwards, XOR-ing with 0x43 and 0x79 in turn; for a string of
	 * length 3, index 2 takes 0x43, index 1 takes 0x79 and index 0 takes 0x43.
	 */
	public static String decodeString(Object encoded) {
		String s = (String) encoded;
		int len = s.length();
		char[] out = new char[len];
		int i = len - 1;
		while (i >= 0) {
			out[i] = (char) (s.charAt(i) ^ 0x43);
			i--;
			if (i >= 0) {
				out[i] = (char) (s.charAt(i) ^ 0x79);
				i--;
			} else {
				break;
			}
		}
		return new String(out);
	}

	public void attach(byte[] buffer, int offset) {
		this.buffer = buffer;
		// The offset must not exceed buffer.length; for example, an 8-byte array attached at
		// offset 5 leaves 3 slots.
		this.remaining = buffer.length - offset;
		this.offset = offset;
	}

	public int getRemaining() {
		return remaining;
	}

	public abstract void begin();

	public abstract boolean flushBuffer();

	public abstract void finish();

	public boolean writeByte(int value) {
		buffer[offset++] = (byte) value;
		remaining--;
		// The flush runs as soon as the last free slot is written: with 3 slots left, the third
		// write calls flushBuffer, and a false result is passed back to the caller.
		if (remaining == 0) {
			if (!flushBuffer()) {
				return false;
			}
		}
		return true;
	}
}
