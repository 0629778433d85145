package com.spire.pdf.packages;

public class DefaultPool extends BlockCipherBase
{
	public DefaultPool()
	{
		super(new TwoPassCipher(new BlockEngine()), 16);
	}
}
