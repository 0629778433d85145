/*
 * Writes bytes into a caller-supplied array from a given index and throws IOException instead of
 * growing when the array is full. The caller's array is written directly.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class FixedBufferOutputStream extends OutputStream {
	private final byte[] buffer;
	private int position;

	public FixedBufferOutputStream(byte[] buffer, int start) {
		this.buffer = buffer;
		this.position = start;
	}

	@Override
	public void write(int b) throws IOException {
		if (this.position >= buffer.length) {
			throw new IOException(ScalarUtil.decodeText(""));
		}
		buffer[position++] = (byte) b;
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		// The whole range is checked before copying, so an overflowing write copies nothing and
		// leaves position unchanged. For example, length 10, position 8 and len 3 give 11 > 10,
		// which throws.
		if (position + len > buffer.length) {
			throw new IOException(StringDecoderB3.decodeString(""));
		}
		System.arraycopy(b, off, this.buffer, position, len);
		position += len;
	}
}
