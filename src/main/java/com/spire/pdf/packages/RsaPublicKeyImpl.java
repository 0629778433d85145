/*
 * Adapts RSA public key material to the standard RSAPublicKey interface, storing only a modulus
 * and a public exponent. Four constructors accept a parsed algorithm payload, a BigIntObject,
 * another RSAPublicKey or an RSAPublicKeySpec. getEncoded wraps the two numbers with an RSA
 * encryption identifier and null parameters. Equality and hashing look only at these two values,
 * so keys from other implementations can compare equal.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;

public class RsaPublicKeyImpl implements RSAPublicKey
{
	public static final long       serialVersionUID = 2675817738516720772L;

	private BigInteger      modulus;
	private BigInteger      publicExponent;

	public RsaPublicKeyImpl(AlgorithmPair2 pair) {
        try {
            // The payload is read as a sequence; its first value becomes the modulus and the
            // second the exponent.
            DsaParameters params = new DsaParameters(
                    (SequenceReader) pair.parsePayload());
            this.modulus = params.getFirstValue();
            this.publicExponent = params.getSecondValue();
        } catch (IOException e) {
            // A payload that fails to parse is reported as a bad argument rather than an
            // IOException.
            throw new IllegalArgumentException(ParamsKeySpec.decodeString(""));
        }
    }

	public RsaPublicKeyImpl(
        BigIntObject    spec)    {
        this.modulus = spec.getModulus();
        this.publicExponent = spec.getExponent();
    }

	public RsaPublicKeyImpl(
        RSAPublicKey   key) {
        this.modulus = key.getModulus();
        this.publicExponent = key.getPublicExponent();
    }

	public RsaPublicKeyImpl(
        RSAPublicKeySpec   spec) {
        this.modulus = spec.getModulus();
        this.publicExponent = spec.getPublicExponent();
    }

	@Override
	public String getAlgorithm()
	{
		return "RSA";
	}

	@Override
	public String getFormat()
	{
		return TextDecoder.decodeString("");
	}

	@Override
	public byte[] getEncoded()
	{
        // The identifier and the modulus and exponent pair are passed to encodePublicKeyInfo to
        // build the encoded bytes.
        return ErrorStrings.encodePublicKeyInfo(new AlgorithmIdentifier2(
                Config2.RSA_ENCRYPTION, NullParameters.INSTANCE),
                new DsaParameters(getModulus(),getPublicExponent()));
	}

	@Override
	public BigInteger getModulus()
	{
		return modulus;
	}

	@Override
	public BigInteger getPublicExponent()
	{
		return publicExponent;
	}

	@Override
	public String toString()
	{
		StringBuffer    buf = new StringBuffer();
		String          nl = System.getProperty(ParamsKeySpec.decodeString(""));

		buf.append(TextDecoder.decodeString("")).append(nl);
		// Modulus and exponent are printed in hexadecimal.
		buf.append(ParamsKeySpec.decodeString("")).append(this.getModulus().toString(16)).append(nl);
		buf.append(TextDecoder.decodeString("")).append(this.getPublicExponent().toString(16)).append(nl);

		return buf.toString();
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}

		// Any RSAPublicKey qualifies, not just this class.
		if (!(o instanceof RSAPublicKey))
		{
			return false;
		}

		RSAPublicKey    key = (RSAPublicKey)o;

		return getModulus().equals(key.getModulus()) && getPublicExponent().equals(key.getPublicExponent());
	}

	@Override
	public int hashCode()
	{
		// XOR of the two hashes keeps equal keys hashing equally, as equals requires.
		return getModulus().hashCode() ^ getPublicExponent().hashCode();
	}

    // Decodes an obfuscated string by XOR-ing alternating characters from the end.
    public static String decodeText(Object parameter) {
        // A non-String argument fails here with a ClassCastException.
        String in = (String) parameter;
        StringBuilder enc = new StringBuilder(in);
        // Reading from the unchanged input while writing to the copy keeps each output character
        // dependent only on its own input character. From the end, characters alternate between
        // mask 102 and mask 12. With length 3, index 2 gets 102, index 1 gets 12 and index 0 gets
        // 102. With length 2, index 1 gets 102 and index 0 gets 12.
        for (int i = enc.length() - 1; i >= 0; i -= 2) {
            enc.setCharAt(i, (char) (in.charAt(i) ^ 102));
            // On odd lengths the first character has no partner, so the loop stops after masking
            // it.
            if (i - 1 < 0) {
                break;
            }
            enc.setCharAt(i - 1, (char) (in.charAt(i - 1) ^ 12));
        }
        return new String(enc);
    }
}
