/*
 * Serves as an AlgorithmParameters engine for a bare initialisation vector. The IV can be supplied
 * as an IvParameterSpec, as raw bytes or as a DER octet string. It can be read back as a spec, as
 * raw bytes or as an ASN.1 encoding. Each method that takes in or gives out the byte array copies
 * it, so no caller shares the stored array.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.spec.IvParameterSpec;

/**
 * AlgorithmParameters engine holding an initialisation vector ({@link IvParameterSpec}).
 */
public class IvParameters extends AltDecoder
{
	private byte[] iv;

	@Override
	public byte[] engineGetEncoded()
			throws IOException
	{
		// Uses this engine's default format name, which is handled by the raw-bytes branch of the
		// next method.
		return engineGetEncoded(GroupParameterSpec.decodeString(""));
	}

	@Override
	public byte[] engineGetEncoded(String format)
			throws IOException
	{
		// A null format also takes this branch. The raw bytes are obtained through the default
		// format and then wrapped in an ASN.1 encoding.
		if (isAsn1Format(format))
		{
			return new ByteStream2(engineGetEncoded(AlgorithmParameterUtil.decodeString(""))).getEncoded();
		} else if (format.equals(GroupParameterSpec.decodeString("")))
		{
			return ArrayUtils.cloneArray(iv);
		}

		// Any format that is neither ASN.1 nor the raw-bytes name returns null instead of
		// throwing.
		return null;
	}
	
	@Override
	public void engineInit(AlgorithmParameterSpec paramSpec)
			throws InvalidParameterSpecException
	{
		if (!(paramSpec instanceof IvParameterSpec))
		{
			throw new InvalidParameterSpecException(GroupParameterSpec.decodeString(""));
		}
		
		// IvParameterSpec.getIV returns a copy, so later changes to the spec do not reach this
		// engine.
		iv = ((IvParameterSpec)paramSpec).getIV();
	}
	
	@Override
	public void engineInit(byte[] params)
			throws IOException
	{
		// an encoded octet string (tag 4, length byte) is unwrapped first
		if (params.length % 8 != 0
				&& (params[0] == '\004' && params[1] == params.length - 2))
		{
			params = ((Asn1Octets)AsnObject.fromByteArray(params)).getOctets();
		}
		
		this.iv = ArrayUtils.cloneArray(params);
	}
	
	@Override
	public void engineInit(byte[] params, String format)
			throws IOException
	{
		if (isAsn1Format(format))
		{
			try
			{
				// Any parse failure, including input that is not an octet string, is reported as
				// IOException with the cause appended.
				Asn1Octets oct = (Asn1Octets)AsnObject.fromByteArray(params);
				
				engineInit(oct.getOctets());
			}
			catch (Exception e)
			{
				throw new IOException(AlgorithmParameterUtil.decodeString("") + e);
			}
		} else if (format.equals(GroupParameterSpec.decodeString("")))
		{
			engineInit(params);
		} else
		{
			throw new IOException(AlgorithmParameterUtil.decodeString(""));
		}
	}
	
	@Override
	public String engineToString()
	{
		return GroupParameterSpec.decodeString("");
	}
	
	@Override
	public AlgorithmParameterSpec getParameterSpec(Class paramSpec)
			throws InvalidParameterSpecException
	{
		if (paramSpec != IvParameterSpec.class)
		{
			throw new InvalidParameterSpecException(AlgorithmParameterUtil.decodeString(""));
		}
		
		// A new spec is built each call, and its constructor copies the array.
		return new IvParameterSpec(iv);
	}

	/** Whether the format asks for the ASN.1 encoding, the default where none is named. */
	private static boolean isAsn1Format(String format)
	{
		return format == null || format.equals("ASN.1");
	}
}
