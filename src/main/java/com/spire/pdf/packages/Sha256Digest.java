/*
 * Key generator set up with the value 256 and a new KeyGeneratorBase.
 */
package com.spire.pdf.packages;

public class Sha256Digest extends KeyGeneratorImpl
{
	public Sha256Digest()
	{
		super(ConfigBuilder.decodeString(""), 256, new KeyGeneratorBase());
	}
}
