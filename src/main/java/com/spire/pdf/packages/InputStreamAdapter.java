/*
 * Wraps an InputStream as a read-only, sequential InputSource. Only read reaches the stream; size
 * and length report 0, isOpen reports false, and every seek, flush or write throws
 * UnsupportedFeatureException.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input source representing an java.io.InputStream object.
 */
public class InputStreamAdapter extends InputSource {
	private InputStream stream;

	public InputStreamAdapter(InputStream stream) {
		this.stream = stream;
	}

	@Override
	public boolean canWrite() {
		return false;
	}

	@Override
	public long getSize() {
		return 0;
	}

	@Override
	public long readFrom(long pos, int count) {
		throw new UnsupportedFeatureException();
	}

	@Override
	public int read(@NonNull @Nullable2 byte[] bytes, int offset, int length) {
		try {
			// Returns the number of bytes read, or -1 at end of stream, as InputStream.read does.
			return stream.read(bytes, offset, length);
		} catch (IOException e) {
			// Wrapped because the overridden signature declares no checked exception.
			throw new RuntimeException(e);
		}
	}

	@Override
	public boolean isOpen() {
		return false;
	}

	@Override
	public void flush() {
		throw new UnsupportedFeatureException();
	}

	@Override
	public void setOffset(long offset) {
		throw new UnsupportedFeatureException();
	}

	@Override
	public boolean canRead() {
		return true;
	}

	@Override
	public void setPosition(long position) {
		throw new UnsupportedFeatureException();
	}

	@Override
	public void write(byte[] pageContent, int begin, int end) {
		throw new UnsupportedFeatureException();
	}

	@Override
	public long getLength() {
		return 0;
	}
}
