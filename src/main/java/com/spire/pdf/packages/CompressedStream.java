/*
 * Lazily loaded resource whose inline form answers reads from its own data array instead of from
 * the underlying stream.
 */
package com.spire.pdf.packages;

public class CompressedStream extends LazyResource {
	public static final String EMPTY = "";
	public static final String BLANK = "";
	public byte[] data;

	public CompressedStream(TableDirectoryBuilder strategy) {
		super(strategy);
	}

	public CompressedStream(FontStream stream, long offset, long compressedLength, long uncompressedLength) {
		super(stream, offset, compressedLength, uncompressedLength);
	}

	@Override
	public void readBytes(byte[][] buffers, long[] offsets, long[] lengths) {
		// Inline content is built in a fresh in-memory stream: data, when set, is written first,
		// then writeBytes receives the writer, the stream and the requested buffers; the finally
		// blocks dispose the writer and close the stream even if writing throws.
		if (isInline()) {			
			ByteArrayStream stream = new ByteArrayStream();
			try {
				BinaryWriter writer = new BinaryWriter(stream, true);
				try {
					if (data != null) {
						writer.write(data);
					}
					writeBytes(writer, stream, buffers, offsets, lengths);
				} finally {
					if (writer != null) {
						writer.dispose();
					}
				}
			} finally {
				if (stream != null) {
					stream.close();
				}
			}
		} else {
			super.readBytes(buffers, offsets, lengths);
		}
	}
}
