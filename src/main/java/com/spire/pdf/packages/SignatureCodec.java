/*
 * Signs and verifies over polynomials whose modulus comes from params.bitLength. initKey stores a
 * signing or verifying key and resets the digest held in params. The update calls feed message
 * bytes into that digest, and sign or verify finishes it and works on its output. Signing hashes
 * the output together with an attempt counter into a polynomial, derives a candidate through the
 * key's levels, and retries with the next counter until the norm check passes. The counter is
 * appended to the signature so that verification can rebuild the same hash.
 */
package com.spire.pdf.packages;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SignatureCodec
{
	private ConstantStringA params;
	private VerifyKeyParams verifyKey;
	private Digest3 digest;
	private SignKeyParams signKey;

	public SignatureCodec(ConstantStringA params)
	{
		this.params = params;
	}
	
	/**
	 * Computes key × signature mod the modulus, adds the message, and takes the centred norms of
	 * the signature (r1) and of that sum (r2). It accepts when the truncated r2 × weight + r1 is
	 * at most bound. Example: r1 = 100, r2 = 50 and weight 2 give 200.
	 */
	private boolean checkSignature(BitPolynomial message, BitPolynomial signature, BitPolynomial key)
	{
		final int modulus = params.bitLength;
		final double bound = params.bound;
		final double weight = params.normWeight;
		
		final BitPolynomial test = key.multiply(signature, modulus);
		test.addInPlace(message);
		final double r1 = signature.centeredNorm(modulus);
		final double r2 = test.centeredNorm(modulus);

		final long norm = (long)(r2 * weight + r1);
		return norm <= bound;
	}

	/**
	 * Walks the levels from rounds down to 1. At each level it maps t through the forward and
	 * inverse mappers and adds the result to the accumulator. The next t is that result times this
	 * level's nestingDepth plus the next lower level's, or plus the public target at level 1.
	 * Level 0 repeats the mapping once without multiplying, and then the sum is normalized.
	 */
	private BitPolynomial deriveRecoveryPoint(BitPolynomial message, SignKeyParams keyParams)
	{
		final int vecLen = params.dimension;
		final int modulus = params.bitLength;

		int levels = params.rounds;

		final VerifyKeyParams pubParams = keyParams.getVerifyParams();
			
		BitPolynomial accumulator = new BitPolynomial(vecLen);
		BitPolynomial t = message;
		while (levels >= 1)
		{
			final Mapper pr = keyParams.getNode(levels).forward;
			final Mapper inv = keyParams.getNode(levels).inverse;
			
			final BitPolynomial v1 = pr.mapPoint(t);
			v1.reduceMod(modulus);
			final BitPolynomial v2 = inv.mapPoint(v1);
			final BitPolynomial v3 = inv.mapPoint(t);
			v3.reduceMod(modulus);
			v2.addInPlace(pr.mapPoint(v3));
			 
			accumulator.addInPlace(v2);		
			
			// Cloning matters because addInPlace changes p; without it the key node's stored
			// polynomial would be altered.
			final BitPolynomial p = (BitPolynomial)keyParams.getNode(levels).nestingDepth.clone();
			if (levels > 1)
			{
				p.addInPlace(keyParams.getNode(levels - 1).nestingDepth);
			} else
			{
				p.addInPlace(pubParams.target);
			}

			t = v2.multiply(p, modulus);
			levels--;
		}
		
		// final pass at level 0
		final Mapper pr = keyParams.getNode(0).forward;
		final Mapper inv = keyParams.getNode(0).inverse;
		
		final BitPolynomial v1 = pr.mapPoint(t);
		v1.reduceMod(modulus);
		final BitPolynomial v2 = inv.mapPoint(v1);
		final BitPolynomial v3 = inv.mapPoint(t);
		v3.reduceMod(modulus);
		v2.addInPlace(pr.mapPoint(v3));
		 
		accumulator.addInPlace(v2);		

		accumulator.normalizeMod(modulus);
		
		return accumulator;
	}
	
	/**
	 * Attempts count from 1, and the method throws once maxAttempts is exceeded. The output is the
	 * signature bytes followed by the attempt as a 4-byte big-endian int; a pass on the third
	 * attempt ends in 00 00 00 03.
	 */
	private byte[] signData(byte[] message, SignKeyParams keyParams)
	{
		    
		final VerifyKeyParams pubParams = keyParams.getVerifyParams();

		int attempt = 0;
		while (true)
		{
			attempt++;
			if (attempt > params.maxAttempts)
				throw new IllegalStateException(StringCipher.decodeString("") + params.maxAttempts + TextCipher.decodeString(""));
			final BitPolynomial messageRep = hashToVector(message, attempt);
			final BitPolynomial signature = deriveRecoveryPoint(messageRep, keyParams);
			if (checkSignature(messageRep, signature, pubParams.target))
			{
				final byte[] aBytes = signature.toBytes(params.bitLength);

				final ByteBuffer block = ByteBuffer.allocate(aBytes.length + 4);
				block.put(aBytes);
				block.putInt(attempt);

				return block.array();
			}
		}
	}
	
	/**
	 * The mask generator is seeded with the message followed by the counter. Each coefficient
	 * takes bytesPerCoeff generated bytes with the low unused bits of the last byte cleared.
	 * bitsPerCoeff is floor(log2(bitLength)). Example: 2048 gives 11 bits in 2 bytes, so the low 5
	 * bits are cleared. At most 30 bits means at most four bytes, which fits the 4-byte buffer.
	 */
	public BitPolynomial hashToVector(byte[] message, int counter)
	{
		final int vecLen = params.dimension;
        int bitsPerCoeff  = 31 -  Integer.numberOfLeadingZeros(params.bitLength);

        // Min bytes required to represent the coefficients bitsPerCoeff bits.
        final int bytesPerCoeff = (bitsPerCoeff + 7) / 8;
        
        // number of expected coefficients        
        final BitPolynomial R = new BitPolynomial(vecLen);

        int ri = 0;

        ByteBuffer block = ByteBuffer.allocate(message.length + 4);
        block.put(message);
        block.putInt(counter);
        final MaskGenerator gen = new MaskGenerator(block.array(), params.digest);
		while (ri < vecLen)
		{
			final byte[] baseBuffer = gen.nextBytes(bytesPerCoeff);
			final byte cResult = (byte) (baseBuffer[baseBuffer.length -1] >> (bytesPerCoeff * 8 - bitsPerCoeff) << (bytesPerCoeff * 8 - bitsPerCoeff));
			baseBuffer[baseBuffer.length -1] = cResult;
			
		     ByteBuffer data = ByteBuffer.allocate(4);
		     data.put(baseBuffer);
		     ((Buffer) data).rewind();
		     // The bytes sit at the front of the buffer, and reverseBytes reads them
		     // little-endian, so the first generated byte is the lowest.
		     R.coefficients[ri++] = Integer.reverseBytes(data.getInt());			
		}
		
		return R;
	}
	/**
	 * Walks from the last character backwards, XORing it with 'a', the one before with 'B', and so
	 * on alternately. Example: a 3-character input uses 'a', 'B', 'a' from the end; an empty input
	 * gives an empty string.
	 */
	public static String xorDecode(Object src)
	{
		String a = (String)src;
		char[] s = new char[a.length()];
		int i = s.length - 1;
		while (i >= 0)
		{
			char c = a.charAt(i);
			s[i] = (char)(c ^ 'a');
			i -= 1;
			if (i < 0)
				break;
			char c1 = a.charAt(i);
			s[i] = (char)(c1 ^ 'B');
			i -= 1;
		}
		return new String(s);
	}
	
	/**
	 * The last four bytes hold the attempt counter written by signData, and the rest is decoded as
	 * the polynomial. An input shorter than four bytes makes the array size negative.
	 */
	private boolean verifyData(byte[] message, byte[] signature, VerifyKeyParams keyParams)
	{
		ByteBuffer block = ByteBuffer.wrap(signature);
		byte[] buffer = new byte[signature.length - 4];
		block.get(buffer);
		BitPolynomial signature1 = BitPolynomial.fromBytes(buffer, params.dimension, params.bitLength);
		return checkSignature(hashToVector(message, block.getInt()), signature1, keyParams.target);
	}

	
	/**
	 * Only the key for the chosen direction is replaced, and any key from an earlier call stays.
	 * The digest is the shared object in params and is reset here.
	 */
	public void initKey(boolean forSigning, CipherParameters2 param)
	{
		if (forSigning) {
			signKey = (SignKeyParams)param;
		} else {
			verifyKey = (VerifyKeyParams)param;
		}
		 digest = params.digest;
		digest.reset();
	}

		
	public void updateByte(byte input)
	{
		if (digest == null)
		{
			throw new IllegalStateException(TextCipher.decodeString(""));
		}
		digest.update(input);
	}

	
	/**
	 * Needs a digest and a verify key from initKey; the finished digest output is what the
	 * signature is checked against.
	 */
	public boolean verify(byte[] signature)
	{
		if (digest == null || verifyKey == null)
		{
			throw new IllegalStateException(StringCipher.decodeString(""));
		}
		final byte[] message = new byte[digest.getDigestSize()];
		digest.doFinal(message, 0);
		return verifyData(message, signature, verifyKey);
	}

	
	/**
	 * Needs a signing key from initKey; may loop through several attempts before it returns.
	 */
	public byte[] sign()
	{
		if (digest == null || signKey == null)
		{
			throw new IllegalStateException(TextCipher.decodeString(""));
		}
		final byte[] message = new byte[digest.getDigestSize()];
		digest.doFinal(message, 0);
		return signData(message, signKey);
	}

	
	public void update(byte[] input, int offset, int length)
	{
		if (digest == null)
		{
			throw new IllegalStateException(StringCipher.decodeString(""));
		}
		digest.update(input, offset, length);
	}
}
