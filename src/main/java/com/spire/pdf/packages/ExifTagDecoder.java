/*
 * Reads tags from a raw byte block after checking its leading signature. The decoded text selects
 * how many header bytes to skip, and the unicode flag selects a SwappedPrimitiveStream or a
 * PrimitiveStream to read the tags with.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class ExifTagDecoder implements ByteDecoder {
    private static final KeywordTable formatSignatures = new KeywordTable(
			 CaretNavigator.decodeString(""),
			 ParserBuilder2.decodeText("")
			);

	@Override
	public boolean decodeInto(byte[] data, boolean unicode, List<ExifTag>[] result) {
		try {
			String sig = CodePageEncoding.asciiEncoding().decodeRangeToString(data, 0, data.length);

			// number of header bytes before the tag data
			int skip;

			// Case 0 skips 6 bytes; case 1 checks the first 8 bytes again and skips 10 on a match,
			// else 0; an unknown signature returns false.
			switch(formatSignatures.lookup(sig)){
				case 0:
					skip = 6;
					break;

				case 1:
					sig = CodePageEncoding.utf8Bom().decodeRangeToString(data, 0, 8);
					if(ParserBuilder2.decodeText("").equals(sig)){
					 	skip = 10;
					}else{
						skip = 0;
					}

					break;

				default:
					return false;
			}

			// Tags are appended to the list already in result[0], not put in its place.
			result[0].addRange(ArrayBase2.asList(unicode ? PageTreeLoader.readTags(new SwappedPrimitiveStream(new ByteArrayStream(data, skip, data.length - skip))) : PageTreeLoader.readTags(new PrimitiveStream(new ByteArrayStream(data, skip, data.length - skip)))));
			return true;
		}catch(RuntimeException e){
			return false;
		}
	}
}
