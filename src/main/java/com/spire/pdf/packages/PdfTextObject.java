/*
 * A ByteArrayBlock subclass whose only addition is a description built by joining two decoded
 * strings around getLabel(). Both constructors pass their arguments unchanged to the matching
 * superclass constructor.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.InputStream;

public class PdfTextObject extends ByteArrayBlock {

	public PdfTextObject(int type, int index, InputStream input)
			throws CodecException, IOException {
		super(type, index, input);
	}

	public PdfTextObject(int depth, byte[] data) throws CodecException,
			IOException {
		super(depth, data);
	}

	@Override
	public String getDescription() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(Messages2.decodeString("")).append(getLabel())
				.append(AbstractParseException
						.decodeString(""));
		return buffer.toString();
	}
}
