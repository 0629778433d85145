/*
 * Holds one chunk made of a length, a four-byte type, a data buffer and a CRC-32 computed over
 * type then data. writeTo emits length, type, data and CRC in that order. readFrom fills data with
 * length bytes and then reads the stored CRC, comparing it with a fresh one only in strict mode
 * when a system property also allows it. readFrom writes into data without allocating it, so the
 * buffer must exist first.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.zip.CRC32;

public class ChecksumBlock {

	public byte[] data;
	public final byte[] header;
	public final int length;
	private int checksum;

	public static String decodeString(Object obj) {
		String istr = (String) obj;

		int sLen = istr.length();
		char retVal[] = new char[sLen];
		// Characters are XOR-ed with two alternating keys, starting from the end.
		for (int i = sLen - 1; i >= 0; i -= 2) {
			retVal[i] = (char) (istr.charAt(i) ^ '\u001d');
			if (i - 1 < 0) {
				break;
			}
			retVal[i - 1] = (char) (istr.charAt(i - 1) ^ '\u001c');
		}
		return new String(retVal);
	}

	/** Hidden strings stay hidden: the text is handed back as it is. */
	public static String resolve(String value) {
		return value;
	}

	/**
	 * Copies four bytes of chunkType into header, so the caller may reuse its array; includeBuffer
	 * decides whether data is allocated now.
	 */
	public ChecksumBlock(int len, byte[] chunkType, boolean includeBuffer) {
		header = new byte[4];
		data = null;
		checksum = 0;
		length = len;
		System.arraycopy(chunkType, 0, header, 0, 4);
		if (includeBuffer)
			ensureDataBuffer();
	}

	/**
	 * Keeps an existing buffer of at least length bytes and allocates otherwise.
	 */
	private void ensureDataBuffer() {
		if (data == null || data.length < length)
			data = new byte[length];
	}

	private int computeChecksum() {
		CRC32 crc = PngStreamUtils.getCrc();
		// Reset first so no earlier updates to this CRC object leak into the value.
		crc.reset();
		crc.update(header, 0, 4);
		if (length > 0)
			crc.update(data, 0, length);
		return (int) crc.getValue();
	}

	/**
	 * Wraps the whole data array, which can be longer than length if data was assigned directly.
	 */
	public ByteArrayInputStream toInputStream() {
		return new ByteArrayInputStream(data);
	}

	public int readFrom(InputStream inputstream, boolean strict)
			 {
		PngStreamUtils.readFully(inputstream, data, 0, length);
		checksum = PngStreamUtils.readInt4(inputstream);
		if (strict
				&& System
						.getProperty(
								ChunkText.decode(""))
						.toUpperCase()
						.indexOf(
								PdfEncryptor.decode(""))
						>= 0) {
			int actual = computeChecksum();
			if (actual != checksum)
				throw new ChecksumException(new StringBuilder()
						.insert(0,
								ChunkText.decode(""))
						.append(this)
						.append(PdfEncryptor.decode(""))
						.append(actual).append(ChunkText.decode(""))
						.append(checksum).toString());
		}
		// Counts only the bytes consumed here: length data bytes plus the four-byte CRC.
		return length + 4;
	}

	public void writeTo(BufferedSink bufferedSink) {
		if (header.length != 4)
			throw new PdfRuntimeException2(
					new StringBuilder()
							.insert(0, PdfEncryptor.decode(""))
							.append(Hex.format(header)).append("").toString());
		checksum = computeChecksum();
		PngStreamUtils.writeInt(bufferedSink, length);
		PngStreamUtils.writeArray(bufferedSink, header);
		if (length > 0)
			PngStreamUtils.writeBytesRange(bufferedSink, data, 0, length);
		PngStreamUtils.writeInt(bufferedSink, checksum);
	}

	@Override
	public String toString() {
		return new StringBuilder()
				.insert(0, PdfEncryptor.decode(""))
				.append(Hex.format(header)).append(ChunkText.decode(""))
				.append(length).toString();
	}

}
