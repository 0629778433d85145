/*
 * Adapts a SourceReader to CharReader, passing readChars arguments through and returning the
 * source's count unchanged.
 */
package com.spire.pdf.packages;

public class CharReaderAdapter implements CharReader {
	public final SourceReader source;

	public CharReaderAdapter(final SourceReader source) {
		this.source = source;
	}

	@Override
	public int readChars(final char[] buffer, final int start,
			final int length) {
		return this.source.readChars(buffer, start, length);
	}
}
