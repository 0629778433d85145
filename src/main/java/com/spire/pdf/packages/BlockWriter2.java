/*
 * Buffers output in a 4096-byte array attached to the base writer and sends it to the sink. begin
 * must run first to create the buffer; flushBuffer writes the whole array and reattaches it empty,
 * and finish writes only the filled part, then flushes the sink.
 */
package com.spire.pdf.packages;

public class BlockWriter2 extends StyleKeys {

	private static final int BUFFER_SIZE = 4096;

	private byte[] buffer3;

	private EncoderContext handler;

	private InputSource sink;

	public BlockWriter2(EncoderContext handler, InputSource sink) {
		this.handler = handler;
		this.sink = sink;
	}

	private void writeBuffer(int buflen) throws Exception {
		try {
			sink.write(buffer3, 0, buflen);
		} catch (UnsupportedOperationException e) {
			handler.reportError(0, DecodeErrors.DEFAULT_ERROR.getValue(), e
					.getMessage());
			handler.fail(DecodeErrors.DEFAULT_ERROR);
		} catch (IllegalStateException e) {
			handler.reportError(0, DecodeErrors.DEFAULT_ERROR.getValue(), e
					.getMessage());
			handler.fail(DecodeErrors.DEFAULT_ERROR);
		}
	}

	@Override
	public void begin() {
		buffer3 = new byte[BUFFER_SIZE];
		attach(buffer3, 0);
	}

	@Override
	public boolean flushBuffer() {
		try {
			writeBuffer(buffer3.length);
		} catch (Exception e) {
			e.printStackTrace();
		}
		attach(buffer3, 0);
		return true;
	}

	@Override
	public void finish() {
		// With 96 bytes remaining, 4096 - 96 = 4000 bytes are written.
		int datacount = buffer3.length - getRemaining();
		if (datacount > 0) {
			try {
				writeBuffer(datacount);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		sink.flush();
	}
}
