/*
 * Preset adapter wrapping a new Rc4Cipher2 engine, with 0 as its second argument.
 */
package com.spire.pdf.packages;

public class DefaultStreamWrapper extends CipherSpiAdapter2 
{
	public DefaultStreamWrapper()
	{
		super( new Rc4Cipher2(), 0);
	}
}
