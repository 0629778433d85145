/*
 * Sets up the inherited RsaCipher with a Sha256Digest2 digest and a FujisakiCipherEngine.
 */
package com.spire.pdf.packages;

public class DefaultLayout4
					extends RsaCipher	{
	
	public DefaultLayout4()	{
		super(new Sha256Digest2(), new FujisakiCipherEngine());
	}
}
