/*
 * A CipherProviderBase built on a TwoPassCipher over a new BlockEngine, with 16 passed as the
 * second argument.
 */
package com.spire.pdf.packages;

public class DefaultPool extends CipherProviderBase
{
	public DefaultPool()
	{
		super(new TwoPassCipher(new BlockEngine()), 16);
	}
}
