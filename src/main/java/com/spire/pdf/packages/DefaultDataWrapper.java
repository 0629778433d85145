/*
 * Preset CodecFilter whose engine is a BlockCipherCore built on a new CipherKeySpec.
 */
package com.spire.pdf.packages;

public class DefaultDataWrapper extends CodecFilter 
{
	public DefaultDataWrapper()
	{
		super(new BlockCipherCore(new CipherKeySpec()));
	}
}
