package com.spire.pdf.packages;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class CipherBuilder
{
	/**
	 * Cipher identifier and key length.
	 */
	private final ObjectIdentifier2 algorithm;
	private final int keyLength;

	/**
	 * Optional random source
	 */
	private SecureRandom random;

	private CipherHolder settings = new CipherHolder();

	/**
	 * Known key sizes in bits, by cipher identifier.
	 */
	private static Map keySizes = new HashMap();

	/**
	 * Base constructor - key length will be derived from the cipherIdentifier. If
	 * there is no known key size for it, the key length is -1.
	 *
	 * @param cipherIdentifier
	 */
    public CipherBuilder(ObjectIdentifier2 cipherIdentifier)
	{
		this(cipherIdentifier, lookupKeyLength(cipherIdentifier));
	}

	public static CipherHolder getSettings(final CipherBuilder cb)
	{
	  return cb.settings;
	}

	/**
	 * Constructor
	 *
	 * @param cipherIdentifier the ObjectIdentifier identifying the algorithm to be
	 *        used
	 * @param keySize the size of the key required by the algorithm, in bits.
	 */
	public CipherBuilder(ObjectIdentifier2 cipherIdentifier, int keySize)
	{
		this.algorithm = cipherIdentifier;
		this.keyLength = keySize;
	}
	static {
	  keySizes.put(AesOids.AES128_ID_1, GeneralNameTypes.ofBits(128));
    keySizes.put(AesOids.AES192_ID_1, GeneralNameTypes.ofBits(192));
    keySizes.put(AesOids.AES256_ID_1, GeneralNameTypes.ofBits(256));
    keySizes.put(AesOids.AES128_ID_2, GeneralNameTypes.ofBits(128));
    keySizes.put(AesOids.AES192_ID_2, GeneralNameTypes.ofBits(192));
    keySizes.put(AesOids.AES256_ID_2, GeneralNameTypes.ofBits(256));
	}
	private static int lookupKeyLength(ObjectIdentifier2 cipherID)
	{
    Integer s = (Integer)keySizes.get(cipherID);
		    return (s != null) ? s.intValue() : -1;
	}

	public EncryptedStream2 createEngine() throws StreamException
	{
		return new CipherEngine2(this, algorithm, keyLength, random);
	}

	public CipherBuilder withRandom(SecureRandom rand)
	{
		this.random = rand;
		return this;
	}
}
