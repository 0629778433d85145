/*
 * Reads tags from a byte buffer into output[0] after skipping a leading offset of 0, 8 or 18
 * bytes. The strategy flag picks a byte-swapping stream when true and a plain one when false. Any
 * RuntimeException during decoding makes the result false.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class ImageBytesReader implements ByteDecoder {

	@Override
	public boolean tryDecode(byte[] buffer, boolean strategy, List<ExifTag>[] output) {
		boolean result = false;
		
		try {
			String prefix = CodePageEncoding.asciiEncoding().decodeRangeToString(buffer, 0, buffer.length);
			int delta;
			// The whole buffer is decoded as ASCII and compared, and only an exact match moves the
			// start to 8. It moves to 18 when the extractBits test on bytes 12 and 13 gives 255
			// for both. Those reads throw for a matching buffer under 14 bytes, and the catch
			// turns that into false.
			if (ScalarUtil.decodeText("").equals(prefix)) {
				delta = 8;
				if (TypeUtil.extractBits(buffer[12], 6) == 255 && TypeUtil.extractBits(buffer[13], 6) == 255){
					delta = 18;
				}
			} else {
				delta = 0;
			}
			if(strategy){
				output[0].addRange(ArrayBase2.asList(PageTreeLoader.readTags(new SwappedPrimitiveStream(
						new ByteArrayStream(buffer, delta, buffer.length-delta)))));
			}else{
				output[0].addRange(ArrayBase2.asList(
						PageTreeLoader.readTags(new PrimitiveStream(new ByteArrayStream(buffer, delta, buffer.length-delta)))));

			}
			result = true;
		} catch (RuntimeException ex) {
			result = false;
		}
		
		return result;
	}

}
