package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the bytes of an image reader's input as an InputStream, from where the input stands.
 */
public class DataInputStreamAdapter extends InputStream {
	private final DataInput in;

	public DataInputStreamAdapter(DataInput in) {
		this.in = in;
	}

	@Override
	public int read() throws IOException {
		return in.readRawByte();
	}

	@Override
	public int read(byte[] buffer, int offset, int length) throws IOException {
		return in.read(buffer, offset, length);
	}
}
