/*
 * Handles a record laid out as a 2-byte flags value, a 2-byte length and that many data bytes,
 * with sizes rounded by ByteCodec2.alignLength. write() parses source into flags and data, while
 * readFrom() serialises those fields into the given array.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public final class TypedBlockRecord extends AbstractProtocolMessage {

	public short flags;
	public byte[] data;
	public static final short TYPE_CODE = 0x000F;

	@Override
	public int getPosition() {
		return 1574;
	}

	@Override
	public void write(byte[] source, int offset, int length) throws PdfException9, IOException {
		final int pos = 0;
		int offset1 = offset + 2;
		flags = ByteCodec2.readShort(source, offset);

		// The length is read unsigned, allowing up to 65535 data bytes, and the copy loop expects
		// source to hold that many bytes after offset + 4.
		int len = ByteCodec2.readUnsignedShort(source, offset1);
		offset1 += 2;

		this.data = new byte[len];

		int sid1 = pos;
		for (int src1 = offset1; sid1 < data.length; sid1++) {
			data[sid1] = source[src1++];
		}
	}

	@Override
	public int getBodyLength() {
		// Four header bytes plus the data, then aligned; for example, 5 data bytes give 9 before
		// alignment.
		int length = 4;
		length += data.length;
		length = ByteCodec2.alignLength(length);
		return length;
	}

	@Override
	public int readFrom(byte[] source, int offset) {
		final int pos = 0;
		int offset1 = offset + 2;
		ByteCodec2.writeShort(source, offset, flags);

		ByteCodec2.writeShort(source, offset1, (short) data.length);
		offset1 += 2;
		System.arraycopy(data, pos, source, offset1, data.length);
		// The return value is the aligned end position, offset + 4 + data length, not a count of
		// bytes written.
		int length = offset1 + data.length;

		length = ByteCodec2.alignLength(length);

		return length;
	}
}
