/*
 * RSA cipher preset built from a fixed codec and cipher engine.
 */
package com.spire.pdf.packages;

public class DefaultRuntime extends RsaCipher {
	public DefaultRuntime()
	{
		super(new DefaultCodec7(), new FujisakiCipherEngine());
	}
}
