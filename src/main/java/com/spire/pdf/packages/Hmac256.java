/*
 * Passes a decoded name, the number 256 and a new KeyAdjuster to the KeyGeneratorImpl constructor.
 */
package com.spire.pdf.packages;

public class Hmac256 extends KeyGeneratorImpl
{
	public Hmac256()
	{
		super(EncodedStrings.decode(""), 256, new KeyAdjuster());
	}
}
