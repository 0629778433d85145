/*
 * CipherProviderBase subclass built on a TwoPassCipher wrapping a new AesEngine, passing 16.
 */
package com.spire.pdf.packages;

public class DfaBasedScanner extends CipherProviderBase
{
	public DfaBasedScanner()
	{
		super(new TwoPassCipher(new AesEngine()), 16);
	}
}
