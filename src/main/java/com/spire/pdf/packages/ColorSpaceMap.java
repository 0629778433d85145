/*
 * Seeds a TypeMapBase with three decoded names mapped to codes 0, 1 and 2.
 */
package com.spire.pdf.packages;

public final class ColorSpaceMap extends TypeMapBase {

	public ColorSpaceMap(Class cls1, Class cls2) {
		super(cls1, cls2);
		put(StringDecoder18.decodeString(""), 0L);
		put(StringDecoderD.decodeString(""), 1L);
		put(StringDecoder18.decodeString(""), 2L);
	}

}
