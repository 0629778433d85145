package com.spire.pdf.packages;

public class ContextFactory implements BlockCipherFactory{
	public BlockCipher2 create()
	{
		return new BlockCipherEngine();
	}
	
	
}
