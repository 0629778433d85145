/*
 * For an inline stream, readBytes builds a fresh in-memory stream and writes data first when it is
 * set. It then hands the writer, the stream and the three output arrays to writeBytes. A stream
 * that is not inline is read by the base class.
 */
package com.spire.pdf.packages;

/**
 * Stream that, when inline, writes its content through a {@link BinaryWriter}
 * after an optional header.
 */
public class CompressedStream3 extends BaseStream {
	public static final String EMPTY_TEXT_A = "";
	public static final String EMPTY_TEXT_B = "";

	public byte[] data;

	public CompressedStream3(TableDirectoryBuilder source) {
		super(source);
	}

	public CompressedStream3(FontStream source, long contentOffset, long streamOffset, long length) {
		super(source, contentOffset, streamOffset, length);
	}

	@Override
	public void readBytes(byte[][] buf, long[] result, long[] resultLens) {
		if (isInline()) {
			ByteArrayStream st = new ByteArrayStream();
			try {
				BinaryWriter bw = new BinaryWriter(st, true);
				try {
					if (data != null) {
						bw.write(data);
					}
					writeBytes(bw, st, buf, result, resultLens);
				} finally {
					bw.dispose();
				}
			} finally {
				st.close();
			}
		} else {
			super.readBytes(buf, result, resultLens);
		}
	}
}
