/*
 * Keeps a shared registry whose byte stream is built on first request by decoding a string,
 * Base64-decoding it to bytes, then caching the result.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.SignatureDefinitionType;

public class CodecRegistry {

	private ByteArrayStream codec;
	private static CodecRegistry instance;

	public static CodecRegistry getInstance() {
		if(instance == null){
			instance = new CodecRegistry();
		}
		return instance;
	}
	
	public ByteArrayStream getCodec() throws Exception{
		// Later calls return the cached stream object instead of decoding again.
		if(codec == null){
			String code = SignatureDefinitionType.decodeString("");
			byte [] bytes = DataConverter.decodeBase64(code);
			codec = new ByteArrayStream(bytes);
		}
		return codec;
	}
}
