/*
 * Configures KeyGeneratorImpl with a decoded name, the value 128 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class SmallBufferStream extends KeyGeneratorImpl {
	public SmallBufferStream() {
		super(SecondaryStringDecoder.decodeString(""), 128, new KeyGeneratorBase());
	}

	
}
