/*
 * Writes bytes through a PdfDataWriter; the multi-byte methods pass their values through BitUtils
 * byte-swapping helpers first, so the swapped order is what reaches the sink.
 */
package com.spire.pdf.packages;

public class DataWriter {
	private PdfDataWriter output;

	public DataWriter(ByteSink2 input) {
		this.output = new PdfDataWriter(input);
	}

	public void writeBytes(byte[] bytes) {
		this.output.writeRange(bytes, 0, bytes.length);
	}

	public void writeShort(int value) {
		this.output
				.writeShortLE(BitUtils.swapShort((short) value));
	}

	public void writeInt(int value) {
		this.output.writeInt(BitUtils.swapUnsigned32(value));
	}

	public void writeBytesRange(byte[] data, int offset, int length) {
		this.output.writeRange(data, offset, length);
	}

	public void flush() {
		this.output.flush();
	}

	/**
	 * Writes the low 24 bits high byte first: 0x123456 becomes 0x12, 0x34, 0x56, and bits above 23
	 * are dropped.
	 */
	public void writeMedium(int value) {
		this.output.writeByte((byte) (((byte) ((0xFF0000 & value) >> 16)) & 0xFF));
		this.output.writeByte((byte) (((byte) ((0xFF00 & value) >> 8)) & 0xFF));
		this.output.writeByte((byte) (((byte) (value & 0xFF)) & 0xFF));
	}

	public void writeOffset(long value) {
		this.output.writeInt((int) (BitUtils
				.swapInt32Bytes(value) & 0xFFFFFFFFL));
	}

	public void writeUShort(int value) {
		this.output.writeShort(BitUtils.swapShortBytes(value));
	}

	public void writeByte(byte value) {
		this.output.writeByte(value);
	}

	/**
	 * All 64 bits of the long are written, after reversing their byte order through BitUtils.
	 */
	public void writeUInt(long value) {
		this.output.writeLong64(BitUtils.reverseLongBytes(value));
	}

	public InputSource getStream() {
		return this.output.getOutput();
	}
}
