/*
 * Passes the name "HMACRIPEMD160", the number 160 and a new KeyGeneratorBase to the
 * KeyGeneratorImpl constructor.
 */
package com.spire.pdf.packages;

public class HmacRipemd160 extends KeyGeneratorImpl
{
	public HmacRipemd160()
	{
		super("HMACRIPEMD160", 160, new KeyGeneratorBase());
	}
}
