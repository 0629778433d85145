/*
 * Wraps an output stream for tagged structures. Each constructor emits tag 48 right after the base
 * setup, writeStructure appends encoded structures, and finish writes the end marker, so calls go
 * construct, write, then finish.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.OutputStream;

public class PdfStreamWriter extends TaggedOutputStream {
	public PdfStreamWriter(OutputStream stream) throws IOException {
		super(stream);
		writeTag(48);
	}

	public PdfStreamWriter(OutputStream stream, int tagNumber, boolean constructed) throws IOException {
		super(stream, tagNumber, constructed);
		writeTag(48);
	}

	public void finish() throws IOException {
		writeEndMarker();
	}

	public void writeStructure(Asn1Encodable structure) throws IOException {
		structure.toPrimitive().encode(new PdfObjectWriter2(this.output));
	}
}
