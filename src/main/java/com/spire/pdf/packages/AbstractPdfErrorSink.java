/*
 * Default PdfHandler base: skip, end and error callbacks do nothing, tolerance is off, and only
 * condition checks can fail.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public abstract class AbstractPdfErrorSink implements PdfHandler {
	@Override
	public void onSkip(short target, short skipped) {
	}
	@Override
	public boolean isTolerant() {
		return false;
	}
	@Override
	public void checkCondition(boolean condition) throws IOException {
		// A false condition throws a coded I/O exception.
		if (!condition) {
			throw new CodedIoException((short)0x28);
		}
	}
	@Override
	public void onEnd() throws IOException {
	}
	@Override
	public void onError(short stage, short state, String data, Exception cause) {
	}
}
