package com.spire.pdf.packages;

/**
 * Provides a set of methods for writing data to a byte sink.
 */
@Marker
public class PdfDataWriter implements IDisposable {
	public static PdfDataWriter INSTANCE = new PdfDataWriter();


	private static final boolean DEBUG_ENABLED = false;
	public InputSource output;
	private byte[] scratch;
	private CodePageEncoding encoder;
	private byte[] stringBuffer;
	private int chunkSize;
	private boolean closed;

	/**
	 * Initializes a new instance of the PdfDataWriter class.
	 */
	public PdfDataWriter() {
		this(ByteSink2.EMPTY, CodePageEncoding.utf8Bom());
	}

	/**
	 * Initializes a new instance of the PdfDataWriter class.
	 *
	 * @param output
	 *            The byte sink.
	 */
	public PdfDataWriter(InputSource output) {
		this(output, CodePageEncoding.utf8Bom());
	}

	/**
	 * Initializes a new instance of the PdfDataWriter class.
	 *
	 * @param output
	 *            The byte sink.
	 * @param encoder
	 *            The character encoder.
	 */
	public PdfDataWriter(InputSource output, CodePageEncoding encoder) {
		if (output == null) {
			throw new NullValueException(WriterSettings.decodeString(""));
		}
		if (encoder == null) {
			throw new NullValueException("");
		}
		if (!output.canWrite()) {
			throw new ArgumentException(HandlerFactory2.unscramble(""));
		}
		this.output = output;
		this.encoder = encoder;
		scratch = new byte[16];
	}

	/** What was written, to be read back from its start: the byte sink, rewound. */
	public InputSource toReader() {
		flush();
		output.setPosition(0);
		return output;
	}

	/** The byte sink this writer writes to. */
	public InputSource getBaseStream() {
		return output;
	}

	public InputSource getStream() {
		return output;
	}

	public void writeInt64(Long value) {
		writeLong(value);
	}

	/**
	 * Writes a 64-bit value as two 32-bit halves, low half first.
	 *
	 * @param value
	 *            A 64-bit signed integer value.
	 */
	public void writeLong(long value) {
		writeInt32(value & 0xFFFFFFFFL);
		writeInt32(value >>> 32);
	}

	/**
	 * Writes a boolean value.
	 *
	 * @param value
	 *            The boolean value to be written.
	 */
	public void writeBoolean(boolean value) {
		if (closed) {
			throw new DisposedObjectException(WriterSettings.decodeString(""),HandlerFactory2.unscramble(""));
		}
		scratch[0] = (byte) (value ? 1 : 0);
		output.write(scratch, 0, 1);
	}

	public void writeBytes(byte[] bytes) {
		output.write(bytes, 0, bytes.length);
	}

	/**
	 * Writes a 32-bit integer in a 7-bit encoded format, low groups first.
	 *
	 * @param value
	 *            A 32-bit signed value to be written.
	 */
	public void writeVarInt(int value) {
		int val = value;
		while (true) {
			int mod = (val >> 7) & 0x1FFFFFF;
			byte bb = (byte) (val & 0x7F);
			if (mod != 0)
				bb = (byte) ((bb & 0xFF) | 0x80);
			writeByte(bb);
			if (mod == 0)
				return;
			val = mod;
		}
	}

	/**
	 * Releases all resources used by the PdfDataWriter.
	 */
	public void close() {
		release(true);
	}

	/**
	 * Writes a character using the type's encoder.
	 *
	 * @param value
	 *            A single character to write.
	 */
	public void writeChar(char value) {
		if (closed) {
			throw new DisposedObjectException(HandlerFactory2.unscramble(""),WriterSettings.decodeString(""));
		}
		char[] chars = new char[] { value };
		byte[] bytes = encoder.encodeRangeToBytes(chars, 0, 1);
		output.write(bytes, 0, bytes.length);
	}

	/**
	 * Writes a string value.
	 *
	 * @param value
	 *            The string value to be written.
	 */
	public void writeString(String value) {
		if (closed) {
			throw new DisposedObjectException(HandlerFactory2.unscramble(""),WriterSettings.decodeString(""));
		}
		int byteCount = encoder.countBytesOfString(value);
		writeVarInt(byteCount);
		int maxChars;
		if (stringBuffer == null) {
			stringBuffer = new byte[512];
			chunkSize = stringBuffer.length / encoder.maxBytesForChars(1);
		}
		maxChars = chunkSize;
		int charsLeft = value.length();
		int offset = 0;
		while (charsLeft > 0) {
			int m = charsLeft > maxChars ? maxChars : charsLeft;
			if (m < charsLeft && Character.isHighSurrogate(value.charAt(offset + m - 1)))
				m--; // a surrogate pair is encoded whole, in the next chunk
			int nBytes = encoder.encodeStringRange(value, offset, m, stringBuffer,
					0);
			output.write(stringBuffer, 0, nBytes);
			offset += m;
			charsLeft -= m;
		}
	}

	/**
	 * Releases the resources used by the PdfDataWriter.
	 *
	 * @param disposing
	 *            true to also close the underlying output.
	 */
	public void release(boolean disposing) {
		if (disposing) {
			if (output != null) {
				output.close();
			}
		}
		scratch = null;
		encoder = null;
		closed = true;
	}

	/**
	 * Writes a 32-bit integer in little-endian byte order.
	 *
	 * @param value
	 *            A 32-bit signed integer value.
	 */
	public void writeInt(int value) {
		if (closed) {
			throw new DisposedObjectException(HandlerFactory2.unscramble(""),WriterSettings.decodeString(""));
		}
		scratch[0] = (byte) value;
		scratch[1] = (byte) (value >> 8);
		scratch[2] = (byte) (value >> 16);
		scratch[3] = (byte) (value >> 24);
		output.write(scratch, 0, 4);
	}

	/**
	 * Writes a 64-bit floating-point value.
	 *
	 * @param value
	 *            The 64-bit floating-point value to write.
	 */
	public void writeDouble(double value) {
		writeLong64(Double.doubleToLongBits(value));
	}

	/**
	 * Writes a character array to the current stream.
	 *
	 * @param chars
	 *            A character array containing the data to write.
	 */
	public void writeChars(char[] chars) {
		if (closed) {
			throw new DisposedObjectException(HandlerFactory2.unscramble(""),WriterSettings.decodeString(""));
		}
		if (chars == null)
			throw new NullValueException(HandlerFactory2.unscramble(""));
		byte[] bytes = encoder.encodeRangeToBytes(chars, 0, chars.length);
		output.write(bytes, 0, bytes.length);
	}

	public void writeZeroBlock(DecimalValue decimal) {
		int[] bits = DecimalValue.toParts(decimal);
		byte[] bytes = {};
		output.write(bytes, 0, 16);
	}

	/**
	 * Releases all resources used by the PdfDataWriter.
	 */
	@Override
	public void dispose() {
		release(true);
	}

	/**
	 * Writes a byte array.
	 *
	 * @param buffer
	 *            The data to write.
	 * @param offset
	 *            The zero-based byte offset in the buffer at which to begin writing.
	 * @param count
	 *            The number of bytes to write.
	 */
	public void writeRange(byte[] buffer, int offset, int count) {
		if (closed) {
			throw new DisposedObjectException(WriterSettings.decodeString(""),HandlerFactory2.unscramble(""));
		}
		if (buffer == null) {
			throw new NullValueException(WriterSettings.decodeString(""));
		}
		output.write(buffer, offset, count);
	}

	/**
	 * Clears all buffers for this writer and causes any buffered data to be written.
	 */
	public void flush() {
		output.flush();
	}

	/**
	 * Writes a 32-bit floating-point value.
	 *
	 * @param value
	 *            The 32-bit floating-point value to write.
	 */
	public void writeFloat(float value) {
		writeInt(Float.floatToIntBits(value));
	}

	/**
	 * Writes the low 32 bits of the value.
	 *
	 * @param value
	 *            The value whose low 32 bits are written.
	 */
	public void writeInt32(long value) {
		writeInt((int) value);
	}

	/**
	 * Writes a short to the current stream.
	 *
	 * @param value
	 *            The short value to write.
	 */
	public void writeShort(int value) {
		writeShortLE((short) value);
	}

	public long queryValue(int offset, int size) {
		if (closed) {
			throw new DisposedObjectException(WriterSettings.decodeString(""),HandlerFactory2.unscramble(""));
		}
		return output.readFrom(offset, size);
	}

	public void writeCharRange(char[] chars, int offset, int count) {
		if (closed) {
			throw new DisposedObjectException(WriterSettings.decodeString(""),HandlerFactory2.unscramble(""));
		}
		if (chars == null)
			throw new NullValueException(WriterSettings.decodeString(""));
		byte[] bytes = encoder.encodeRangeToBytes(chars, offset, count);
		output.write(bytes, 0, bytes.length);
	}

	public void writeByte(byte data) {
		scratch[0] = data;
		output.write(scratch, 0, 1);
	}

	public void writeLong64(long value) {
		writeInt32(value & 0xFFFFFFFFL);
		writeInt32(value >> 32);
	}

	public void writeShortLE(short value) {
		scratch[0] = (byte) value;
		scratch[1] = (byte) (value >> 8);
		output.write(scratch, 0, 2);
	}

	public InputSource getOutput() {
		flush();
		return output;
	}
}
