/*
 * Seeds a TypeMapBase with eight decoded names mapped to the codes 0 through 6 and 32, in an order
 * that does not follow the codes.
 */
package com.spire.pdf.packages;

public final class TextEncodingMap extends TypeMapBase {

	public TextEncodingMap(Class cls1, Class cls2) {
		super(cls1, cls2);
	    put(FileHeader.decryptString(""), 1L);
	    put(MutablePoint2.decodeText(""), 5L);
	    put(FileHeader.decryptString(""), 32L);
	    put(MutablePoint2.decodeText(""), 4L);
	    put(FileHeader.decryptString(""), 6L);
	    put(MutablePoint2.decodeText(""), 2L);
	    put(FileHeader.decryptString(""), 3L);
	    put(MutablePoint2.decodeText(""), 0L);
	}

}
