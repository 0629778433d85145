/*
 * Reads and writes a record made of a short flags field followed by a RecordResources body. decode
 * must read the fields in the same order that encode writes them.
 */
package com.spire.pdf.packages;

public class PdfRecord extends PdfNodeEncoder{

	private int flags;
	private RecordResources resources = new RecordResources();
	
	@Override
	public void encode(PdfDataWriter pdfEncoder) {
		pdfEncoder.writeShort(flags);
		resources.writeTo(pdfEncoder);
	}

	@Override
	public void decode(InputReader pdfDecoder) {
		flags = pdfDecoder.readShort();
		resources.readFrom(pdfDecoder);
	}

	public RecordResources getResources() {
		return resources;
	}

}
