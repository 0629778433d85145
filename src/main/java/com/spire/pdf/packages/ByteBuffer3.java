/*
 * Writable view over a backing byte store, made by wrapping an array, allocating a fixed or
 * growable store, copying another view, or slicing this one. Every put method turns its
 * view-relative offset into a backing index through toAbsoluteIndex before writing. Multi-byte
 * integers are written one byte at a time, most significant byte first unless the name says
 * little-endian. Each put returns the number of bytes written, so a caller can add it to its
 * offset for the next write.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public final class ByteBuffer3 extends AnnotationSettings {
	private ByteBuffer3(ByteBuffer2 data) {
		super(data);
	}

	private ByteBuffer3(ByteBuffer3 other, int skip) {
		super(other, skip);
	}

	private ByteBuffer3(ByteBuffer3 other, int skip, int size) {
		super(other, skip, size);
	}

	public static ByteBuffer3 wrap(byte[] bytes) {
		FixedByteBuffer buffer = new FixedByteBuffer(bytes);
		return new ByteBuffer3(buffer);
	}

	/**
	 * Picks a growable store when the source's store is resizable and a fixed one of the source's
	 * size otherwise, copies all bytes across, then carries over the source's position.
	 */
	public static ByteBuffer3 copyOf(AnnotationSettings vc) {
		ByteBuffer2 newBuffer;
		if (vc.buffer.isResizable()) {
			newBuffer = new GrowableByteBuffer();
		} else {
			newBuffer = new FixedByteBuffer(vc.buffer.getSize());
		}

		vc.buffer.copyAllTo(newBuffer);
		ByteBuffer3 result = new ByteBuffer3(newBuffer);
		result.setPosition(vc.getPosition());
		return result;
	}

	/**
	 * A positive capacity gives a fixed store whose size is set to the whole capacity at once;
	 * zero or a negative capacity gives a growable store instead of failing.
	 */
	public static ByteBuffer3 allocate(int capacity) {
		ByteBuffer2 buffer;
		if (capacity > 0) {
			buffer = new FixedByteBuffer(capacity);
			buffer.setSize(capacity);
		} else {
			buffer = new GrowableByteBuffer();
		}
		return new ByteBuffer3(buffer);
	}

	/**
	 * Writes the low 16 bits, high byte first, and drops any higher bits; for example 0x1234 at
	 * index 10 puts 0x12 at 10 and 0x34 at 11.
	 */
	public int putShort(int index, int value) {
		putByte(index, (byte) ((value >> 8) & 0xFF));
		putByte(index + 1, (byte) (value & 0xFF));
		return 2;
	}

	public int putByte(int offset, byte value) {
		buffer.putByte(toAbsoluteIndex(offset), value);
		return 1;
	}

	/**
	 * Writes the low 24 bits over three bytes, high byte first: 0x0A0B0C gives 0x0A, 0x0B, 0x0C.
	 */
	public int putMedium(int index, int value) {
		putByte(index, (byte) ((value >> 16) & 0xFF));
		putByte(index + 1, (byte) ((value >> 8) & 0xFF));
		putByte(index + 2, (byte) (value & 0xFF));
		return 3;
	}

	public int putByteAt(int offset, byte value) {
		return putByte(offset, value);
	}

	/**
	 * The length is first passed through clampLength with the view-relative offset, and the return
	 * value is the count the store reports as written, which can be less than length.
	 */
	public int putBytesRange(int offset, byte[] data, int start, int length) {
		return buffer.writeBytes(toAbsoluteIndex(offset), data, start, clampLength(offset, length));
	}

	public void readFully(InputStream stream) throws IOException {
		buffer.readFrom(stream);
	}

	public int putShortAt(int offset, int value) {
		return putShort(offset, value);
	}

	public int putIntAt(int offset, int value) {
		return putIntValue(offset, value);
	}

	/**
	 * Splits the value into its high and low 32-bit halves; putInt keeps only the low four bytes
	 * of each half, so all eight bytes come out most significant first.
	 */
	public int putLong(int index, long value) {
		putInt(index, value >> 32);
		putInt(index + 4, value);
		return 8;
	}

	/**
	 * Writes one putByte per position; a zero or negative length writes nothing but is still
	 * returned as the count.
	 */
	public int fill(int offset, int length, byte value) {
		int j = 0;
		int start = 0;
		while (j < length) {
			putByte(start + offset, value);
			j++;
			start++;
		}
		return length;
	}

	public void readFrom(InputStream stream, int length) throws IOException {
		buffer.readFromLimited(stream, length);
	}

	@Override
	public ByteBuffer3 slice(int offset) {
		// An offset equal to the length is allowed and gives an empty view.
		if (offset < 0 || offset > getLength()) {
			throw new IndexOutOfBoundsException(BufferText.decodeString(""));
		} else {
			return new ByteBuffer3(this, offset);
		}
	}

	public int putBytes(int offset, byte[] data) {
		return putBytesRange(offset, data, 0, data.length);
	}

	public int putInt(int offset, long value) {
		putByte(offset, (byte) ((value >> 24) & 0xFF));
		putByte(offset + 1, (byte) ((value >> 16) & 0xFF));
		putByte(offset + 2, (byte) ((value >> 8) & 0xFF));
		putByte(offset + 3, (byte) (value & 0xFF));
		return 4;
	}

	/**
	 * Writes the same four bytes as putInt but least significant first: 0x01020304 gives 04, 03,
	 * 02, 01.
	 */
	public int putIntLittleEndian(int offset, long value) {
	    putByte(offset, (byte) (value & 0xFF));
	    putByte(offset + 1, (byte) ((value >> 8) & 0xFF));
	    putByte(offset + 2, (byte) ((value >> 16) & 0xFF));
	    putByte(offset + 3, (byte) ((value >> 24) & 0xFF));
	    return 4;
	}

	@Override
	public ByteBuffer3 slice(int offset, int length) {
		// The MAX_VALUE test rejects an offset plus length that would overflow int, before that
		// sum is compared with the length.
		if (offset < 0 || length < 0 || offset > Integer.MAX_VALUE - length || offset + length > getLength()) {
			throw new IndexOutOfBoundsException(VersionWrapper.decodeString(""));
		} else {
			return new ByteBuffer3(this, offset, length);
		}
	}

	public int zero(int offset, int length) {
		return fill(offset, length, (byte) 0);
	}

	public int putIntValue(int offset, long value) {
		return putInt(offset, value);
	}

	/**
	 * Copies at most min(length, data.length - start) bytes, clamped to the view, then fills the
	 * rest of length with padByte; for example length 8 with 5 source bytes writes 5 data bytes
	 * and 3 pad bytes and returns 8.
	 */
	public int putBytesPadded(int offset, byte[] data, int start, int length, byte padByte) {
		int written = buffer.writeBytes(toAbsoluteIndex(offset), data, start,
				clampLength(offset, Math.min(length, data.length - start)));
		return written + fill(written + offset, length - written, padByte);
	}

	public int putShortLittleEndian(int offset, int value) {
	    putByte(offset, (byte) (value & 0xFF));
	    putByte(offset + 1, (byte) ((value >> 8) & 0xFF));
	    return 2;
	}
}
