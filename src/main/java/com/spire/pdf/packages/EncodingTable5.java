/*
 * Configures its base generator with a decoded name, the value 256 and a fresh KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class EncodingTable5 extends KeyGeneratorImpl {
	public EncodingTable5() {
		super(ChecksumBlock.decodeString(""), 256, new KeyGeneratorBase());
	}
}
