/*
 * Uses a ByteTransform as a key unwrapper: doFinal runs the engine in decrypt mode over the whole
 * input and pairs the result with the given identifier.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * A wrapper class that allows us to use a byte transform object as
 * a decrypting cipher.
 */
public class CipherDecryptor
	extends KeyUnwrapper
{
	private ByteTransform    engine;
	private KeyParameter params;

	private SecureRandom    random;
	
	public CipherDecryptor(
		NameValuePair2	   				encOID,
		ByteTransform          cipher,
		KeyParameter params)
	{
		super(encOID);

		this.engine = cipher;
		this.params = params;
	}

	public CipherDecryptor withRandom(
		SecureRandom    random)
	{
		this.random = random;

		return this;
	}

	@Override
	public KeyParams2 doFinal(
		NameValuePair2 encOID,
		byte[]             in)
		throws OperatorException
	{
		// Reinitialized on every call, so each doFinal starts from fresh engine state with the
		// stored key.
		engine.init(false,  params);

		try
		{
			return new KeyParams2(encOID, engine.doFinal(in, 0, in.length));
		}
		catch (PdfException8 e)
		{
			// Engine failures are rethrown as OperatorException, with the original exception kept
			// as the cause.
			throw new OperatorException(PackBitsCodec.unmask("") + e.getMessage(), e);
		}
	}
}
