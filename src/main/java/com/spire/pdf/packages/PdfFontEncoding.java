/*
 * A StreamBase whose sink is a ByteSink over a new ByteArray(224).
 */
package com.spire.pdf.packages;

public class PdfFontEncoding extends StreamBase {

	public PdfFontEncoding() {
		 super(new ByteSink(new ByteArray(224)));
	}
}
