/*
 * Reads tags from a byte array and appends them to the list held in out[0], returning whether this
 * succeeded.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class ByteArrayParser implements ByteDecoder {
	@Override
	public boolean parseBytes(byte[] bytes, boolean sequenceLength, List<ExifTag>[] out) {
		boolean flag = false;
		try {
			// The flag picks SwappedPrimitiveStream over PrimitiveStream. out[0] must already hold
			// a list, because addRange is called on it.
			out[0].addRange(ArrayBase2.asList(sequenceLength
					? PageTreeLoader.readTags(new SwappedPrimitiveStream(new ByteArrayStream(bytes)))
					: PageTreeLoader.readTags(new PrimitiveStream(new ByteArrayStream(bytes)))));
			flag = true;
		} catch (RuntimeException e) {
			// unparsable data is reported through the return value
		}

		// This stays false when reading or appending raised a RuntimeException.
		return flag;
	}
}
