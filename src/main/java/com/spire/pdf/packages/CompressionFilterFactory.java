package com.spire.pdf.packages;

import java.io.OutputStream;
import java.util.zip.DeflaterOutputStream;

/**
 * Deflate compression together with its identifier entry.
 */
public class CompressionFilterFactory implements FilterFactory {

	private static final String EMPTY = "";

	/**
	 * Wrap a stream in a deflate-compressing output stream.
	 */
	@Override
	public OutputStream compressStream(OutputStream target) {
		return new DeflaterOutputStream(target);
	}

	/**
	 * Build the identifier entry for this compression.
	 */
	@Override
	public NameValuePair2 createFilter() {
		return new NameValuePair2(new ObjectIdentifier2(EMPTY));
	}
}
