/*
 * Resolves streams for the scheduler by reading them from the held PdfDocumentReader at a given
 * offset.
 */
package com.spire.pdf.packages;

public class XrefResolver extends TaskSchedulerBase {
	public final PdfDocumentReader source;

	public XrefResolver(PdfDocumentReader document) {
		source = document;
	}

	@Override
	public PdfStream getNode(long offset) {
		// The offset is passed unchanged to the reader's stream lookup.
		return PdfDocumentReader.getStreamObject(source, offset);
	}
}
