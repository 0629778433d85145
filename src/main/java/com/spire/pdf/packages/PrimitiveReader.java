/*
 * Reader for a chunk whose body must be empty: a nonzero length throws, otherwise a new
 * PrimitiveEncoder is returned.
 */
package com.spire.pdf.packages;

public class PrimitiveReader extends AbstractStreamReader{

	// 0x49454E44, the chunk type "IEND"
	@Override
	public int getTagId() {
		return 1229278788;
	}

	@Override
	public AbstractChunkEncoder parseBody(TokenReader2 header) {
		if(length != 0)
		{
			throw new PdfException6(SignatureRequestBuilder.decodeString(""));
		}
		return new PrimitiveEncoder();
	}

}
