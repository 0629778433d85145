package com.spire.pdf.packages;

/**
 * Class to write a stream of bits into an {@link ExifSerializer}.
 */
public class BitWriter3 {
	private int buffer;
	private int bitCount;

	private int byteCount = 0;
	private final ExifSerializer stream;

	/**
	 * Create a new bit stream writer on an {@link ExifSerializer}.
	 *
	 * @param stream The {@link ExifSerializer} into which the binary would be
	 *               written.
	 */
	public BitWriter3(ExifSerializer stream) {
		this.stream = stream;
		this.bitCount = 0;
	}

	/**
	 * Write a 16-bit short into the output stream.
	 *
	 * @param value 16-bit value
	 */
	public void writeShort(int value) {
		value = TypeConversion.toType(TypeConversion.fromType(value, 8) & TypeConversion.fromType(65535, 8), 9);
		write(TypeConversion.toByte(TypeConversion.fromType(value, 8) & 0xff, 9));
		write(TypeConversion.toByte(TypeConversion.toType(value, 8) >> 8, 9));
	}

	/**
	 * Flush the bit stream. Forces all buffered bits to be written out.
	 */
	public void flush() {
		if (bitCount > 8) {
			writeShort(buffer);
		} else if (bitCount > 0) {
			write(TypeConversion.toByte(buffer, 8));
		}
		buffer = 0;
		bitCount = 0;
	}

	/**
	 * Write the specified number of bits from an integer into the stream.
	 *
	 * @param value   The value to write.
	 * @param bitSize Size of the written integer.
	 */
	public void writeBits(int value, int bitSize) {
		if (bitSize == 0) {
			return;
		}
		if (bitCount > (16 - bitSize)) {
			buffer = TypeConversion.toType(TypeConversion.fromType(buffer, 8) + (value << bitCount), 9);
			writeShort(buffer);
			buffer = TypeConversion.toType(value >> (16 - bitCount), 8);

			bitCount += bitSize - 16;
		} else {
			buffer = TypeConversion.toType(TypeConversion.fromType(buffer, 8) | value << bitCount, 9);
			bitCount += bitSize;
		}
	}

	public void write(byte b) {
		byteCount += 1;
		stream.writeByte(b);
	}
}
