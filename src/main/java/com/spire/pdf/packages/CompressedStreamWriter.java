/*
 * Buffers written content in memory and hands it back compressed; createParams labels the result
 * DEFLATE.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public class CompressedStreamWriter implements ContentWriter3 {
	
	private ByteArrayOutputStream buffer;

	@Override
	public byte[] getCompressed() {
		byte bytes[] = buffer.toByteArray();
		// Resetting empties the buffer, so each call compresses only what was written since the
		// previous call.
		buffer.reset();
		BlockCipher compressor = new ChronologyRules();
		compressor.update(bytes, 0, bytes.length);
		byte output[] = new byte[compressor.getOutputSize()];
		compressor.doFinal(output, 0);
		return output;
	}

	@Override
	public OutputStream getOutputStream() {
		return buffer;
	}

	@Override
	public NameValuePair2 createParams() {
		return new NameValuePair2(DigestAlgorithms.DEFLATE);
	}

	private CompressedStreamWriter() {
		buffer = new ByteArrayOutputStream();
	}

	public CompressedStreamWriter(ContentWriterFactory factory) {
		this();
	}
}
