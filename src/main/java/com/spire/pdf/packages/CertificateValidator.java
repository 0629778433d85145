/*
 * Runs a self-check of the parsing and encoding types: three embedded Base64 blobs are each parsed
 * and re-encoded, and a check passes only when the new encoding matches the input byte for byte.
 * getKind runs the checks in order (first, second, chain) and stops at the first failure. Each
 * check yields a ResultRecord carrying the kind name, a message and any caught exception.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayInputStream;

public class CertificateValidator implements ObjectKind
{
	private byte[] checkBytesA = Base64Codec2.toBytes(StringDecoder.decodeString(""));
	private byte[] checkBytesB = Base64Codec2.toBytes(Diagnostics.unscramble(""));
	private byte[] chainBytes = Base64Codec2.toBytes(StringDecoder.decodeString(""));


	/**
	 * Rebuilds the structure instead of re-encoding it directly: the issuer pair's parameters are
	 * re-parsed from their own bytes and wrapped again, so the check also covers nested encoding.
	 */
	private CheckResult verifyChain()
	{
		try
		{
			ParserStream stream = new ParserStream(new ByteArrayInputStream(chainBytes));
			AuthorityKeyInfo ret = AuthorityKeyInfo.getInstance(stream.readObject());
			PairSequence7 params = PairSequence7.getInstance(ret.getAuthorityCertIssuer());
			// Re-parse the parameters and rebuild the structure around them
			stream = new ParserStream(new ByteArrayInputStream(params.getParameters().toByteArray()));
			KeyedSequence p = KeyedSequence.fromObject(stream.readObject());
			ret = new AuthorityKeyInfo(ret.getKeyIdentifier(), new PairSequence7(params.getAlgorithm(),
					new ByteStream2(p.getEncoded())));

			if (!bytesEqual(ret.getEncoded(), chainBytes))
			{
				return new ResultRecord(false, getKindName() + Diagnostics.unscramble(""));
			}

			return new ResultRecord(true, getKindName() + StringDecoder.decodeString(""));
		}
		catch (Exception e)
		{
			// Any parse or cast failure becomes a failed result rather than propagating, with the
			// exception text appended and the exception attached.
			return new ResultRecord(false, getKindName() + Diagnostics.unscramble("") + e.toString(), e);
		}
	}

	/**
	 * Same round trip as verifyFirst, applied to checkBytesB.
	 */
	private CheckResult verifySecond()
	{
		try
		{
			ParserStream stream = new ParserStream(new ByteArrayInputStream(checkBytesB));
			EncodedStructure ret = EncodedStructure.getInstance(stream.readObject());

			if (!bytesEqual(ret.getEncoded(), checkBytesB))
			{
				return new ResultRecord(false, getKindName() + StringDecoder.decodeString(""));
			}

			return new ResultRecord(true, getKindName() + Diagnostics.unscramble(""));
		}
		catch (Exception e)
		{
			return new ResultRecord(false, getKindName() + StringDecoder.decodeString("") + e.toString(), e);
		}
	}

	/**
	 * Parses checkBytesA as an EncodedStructure and re-encodes it; any length or content
	 * difference fails.
	 */
	private CheckResult verifyFirst()
	{
		try
		{
			ParserStream stream = new ParserStream(new ByteArrayInputStream(checkBytesA));
			EncodedStructure ret = EncodedStructure.getInstance(stream.readObject());

			if (!bytesEqual(ret.getEncoded(), checkBytesA))
			{
				return new ResultRecord(false, getKindName() + Diagnostics.unscramble(""));
			}

			return new ResultRecord(true, getKindName() + StringDecoder.decodeString(""));
		}
		catch (Exception e)
		{
			return new ResultRecord(false, getKindName() + Diagnostics.unscramble("") + e.toString(), e);
		}
	}

	/**
	 * Arrays of different length are unequal at once; otherwise they are compared element by
	 * element, so two empty arrays are equal.
	 */
	private boolean bytesEqual(byte[] a, byte[] b)
	{
		if (a.length == b.length)
		{
			for (int i = 0; i != a.length; i++)
			{
				if (a[i] != b[i])
				{
					return false;
				}
			}

			return true;
		}

		return false;
	}

	public static void main(String[] args)
	{
		CheckResult result = (new CertificateValidator().getKind());
		System.out.println(result);
	}

	@Override
	public String getKindName()
	{
		return StringDecoder.decodeString("");
	}

	@Override
	public CheckResult getKind()
	{
		CheckResult result;

		// The assignment inside each condition keeps the latest result, so an earlier failure is
		// returned without running the later checks.
		if ((result = verifyFirst()).isSuccess())
		{
			if ((result = verifySecond()).isSuccess())
			{
				result = verifyChain();
			}
		}

		return result;
	}
}
