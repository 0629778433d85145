/*
 * Reads armored blocks from a character stream and turns each one into an object. It does this by
 * dispatching on the block's type string to a handler registered in the constructor. Every handler
 * is built with a reference back to this parser, and some content handlers also wrap a second,
 * nested parser. When no further block is available, reading yields null.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

public class ObjectParser2 extends ArmoredReader {

	/**
	 * Maps a block type string to the ObjectBlockParser that reads that kind of block; it is
	 * filled once in the constructor and only read afterwards.
	 */
	private final Map handlers = new HashMap();

	public Object readObject() throws IOException {
		
		ArmoredBlock block = readArmored();
		Object obj;
		
		// A null from readArmored is passed on as null, so callers can detect the end of input.
		if (block != null) {
			String kind = block.getType();
			if (handlers.containsKey(kind))
				obj = ((ObjectBlockParser)handlers.get(kind)).read(block);
			else
				throw new IOException(DigestingInputStream.decodeString("") + kind);
		} else {
			obj = null;
		}
		
		return obj;
	}
	
	public ObjectParser2(Reader reader) {
		
		super(reader);
		
		handlers.put(DigestingInputStream.decodeString(""), new ObjectReader3(this, null));
		handlers.put(StringResources.decodeString(""), new ObjectReader3(this, null));
		handlers.put(DigestingInputStream.decodeString(""), new RawStreamReader(this, null));
		handlers.put(StringResources.decodeString(""), new RawStreamReader(this, null));
		handlers.put(DigestingInputStream.decodeString(""), new RawStreamReader(this, null));
		handlers.put(StringResources.decodeString(""), new ArrayReader(this, null));
		handlers.put(DigestingInputStream.decodeString(""), new ObjectReader(this, null));
		handlers.put(StringResources.decodeString(""), new NameReader(this, null));
		handlers.put(DigestingInputStream.decodeString(""), new BooleanReader(this, null));
		handlers.put(StringResources.decodeString(""), new ObjectReader4(this));
		handlers.put(DigestingInputStream.decodeString(""), new PdfObjectReader2(this));
		handlers.put(StringResources.decodeString("")
				, new ContentReader(this, new RsaKeyPairParser(this, null)));
		handlers.put(DigestingInputStream.decodeString("")
				, new ContentReader(this, new CertificateChainParser(this, null)));
		handlers.put(StringResources.decodeString("")
				, new ContentReader(this, new DictionaryReader(this, null)));
		handlers.put(DigestingInputStream.decodeString("")
				, new NumberReader(this));
		handlers.put(StringResources.decodeString(""), new StringReader(this));
		
	}
}
