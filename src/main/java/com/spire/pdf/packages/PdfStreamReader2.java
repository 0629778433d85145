/*
 * A segment that records its owner and can test or parse its data as a dictionary. parseDictionary
 * returns null when a fresh SegmentParser rejects the data, and otherwise parses it with the given
 * environment map.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class PdfStreamReader2 extends MarkerSegment {

	public final PdfOwner owner;

	public boolean hasContent() throws PdfException9, IOException {
		return new SegmentParser().canParse(data);
	}
	
	public ParsedSegment parseDictionary(Map env) throws PdfException9, IOException {
		if (!new SegmentParser().canParse(data))
			return null;
		else
			return new SegmentParser().parse(data, env);
	}
	
	public PdfStreamReader2(PdfOwner owner, int id, byte[] buf) throws PdfException9, IOException {
		// The byte array's length becomes the segment size.
		this(owner, id, buf.length, new ByteArrayInputStream(buf));
	}

	public PdfStreamReader2(PdfOwner owner, int id, int size, InputStream s) throws PdfException9, IOException {
		super(id, size, s);
		this.owner = owner;
	}
}
