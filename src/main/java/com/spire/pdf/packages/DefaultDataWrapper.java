package com.spire.pdf.packages;

public class DefaultDataWrapper extends BaseStream2 
{
	public DefaultDataWrapper()
	{
		super(new BlockCipherCore(new CipherKeySpec()));
	}
}
