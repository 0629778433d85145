/*
 * Factory that returns a new BlockCipherEngine on every createEngine call.
 */
package com.spire.pdf.packages;

public class ContextFactory implements CipherEngineFactory{
	@Override
	public BlockCipher2 createEngine()
	{
		return new BlockCipherEngine();
	}
	
	
}
