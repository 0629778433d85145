/*
 * Passes a decoded name, the number 224 and a new KeyGeneratorBase to the KeyGeneratorImpl
 * constructor.
 */
package com.spire.pdf.packages;

public class Hmac224 extends KeyGeneratorImpl
{
	public Hmac224()
	{
		super(SegmentedBlockCipher.decode(""), 224, new KeyGeneratorBase());
	}
}
