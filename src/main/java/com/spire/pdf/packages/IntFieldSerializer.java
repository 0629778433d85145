/*
 * Holds one int whose body is always 4 bytes, copied to and from byte arrays through ByteCodec2.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class IntFieldSerializer extends ByteStreamBase {
	public int value;

	@Override
	public int readFrom(byte[] buffer, int pos) {
		ByteCodec2.writeInt(buffer, pos, value);
		return pos + 4;
	}

	@Override
	public void write(byte[] buffer, int offset, int length) throws PdfException9, IOException {
		value = ByteCodec2.readInt(buffer, offset);
	}

	@Override
	public int getBodySize() {
		return 4;
	}
}
