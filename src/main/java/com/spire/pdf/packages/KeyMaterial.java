/*
 * Holds the fields of a private key (version, size, curve, parameters, permutation, key info and
 * extra field elements) and wraps them in a PrivateKeyInfo2 when encoded. It also carries raw
 * cipher material (key bytes, IV bytes and a round count) that setup stores and the getters read
 * back, and subclasses turn it into CipherParameters2 through three abstract factory methods.
 * Static helpers turn char-array passwords into bytes. equals and hashCode use the same six
 * fields, while name, extras and attributes play no part in either.
 */
package com.spire.pdf.packages;

import java.io.IOException;
import java.security.PrivateKey;

public abstract class KeyMaterial implements CipherParameters2, PrivateKey {
	private static final long serialVersionUID = 1L;

	private int version;
	private int keySize;
	private CurveSpec curve;
	private FieldElement2 params;
	private Permutation spec;
	private ByteBuffer4 keyInfo;
	private FieldElement2[] extras;
	private ResourceHolder attributes;
	private String name;

	public KeyMaterial() {
	}

	/**
	 * Passes the record's eight values by position into the main constructor: version goes to
	 * version, revision to keySize, header to curve, and so on. It then keeps the record's
	 * attributes, and no other constructor sets them.
	 */
	public KeyMaterial(EncryptionRecord encRecord) {
		this(encRecord.getName(), encRecord.getVersion(), encRecord.getRevision(), encRecord.getHeader(),
				encRecord.getPayload(), encRecord.getTrailer(), encRecord.getSignature(), encRecord.getSegments());
		this.attributes = encRecord.getAttributes();
	}

	/**
	 * Uses the same positional mapping, so the spec's key size becomes version and its iteration
	 * count becomes keySize; attributes stay null.
	 */
	public KeyMaterial(EncryptionKeySpec keySpec) {
		this(keySpec.getName(), keySpec.getKeySize(), keySpec.getIterations(), keySpec.getSalt(), keySpec.getIv(),
				keySpec.getHash(), keySpec.getParams(), keySpec.getKeys());
	}

	public KeyMaterial(String name, int version, int keySize, CurveSpec curve, FieldElement2 params, Permutation spec,
			ByteBuffer4 keyInfo, FieldElement2[] extras) {
		this.name = name;
		this.version = version;
		this.keySize = keySize;
		this.curve = curve;
		this.params = params;
		this.spec = spec;
		this.keyInfo = keyInfo;
		this.extras = extras;
	}

	public String getName() {
		return this.name;
	}

	public int getKeySize() {
		return keySize;
	}

	public CurveSpec getCurve() {
		return curve;
	}

	public ObjectIdentifier2 getEmptyName() {
		return new ObjectIdentifier2("");
	}

	public ResourceHolder getAttributes() {
		return this.attributes;
	}

	public int getVersion() {
		return this.version;
	}

	public FieldElement2[] getExtras() {
		return this.extras;
	}

	public int getDepth() {
		return this.params.getDegree();
	}

	public AsnObject getOwner() {
		return null;
	}

	public ByteBuffer4 getKeyInfo() {
		return this.keyInfo;
	}

	/**
	 * Dereferences this object's curve, params, spec and keyInfo, so they must be set before
	 * comparing.
	 */
	public boolean equals(Object object) {
		boolean flag = false;
		if ((object != null) && (object instanceof KeyMaterial)) {
			KeyMaterial keyMaterial = (KeyMaterial) object;
			if ((this.version == keyMaterial.version) && (this.keySize == keyMaterial.keySize)
					&& (this.curve.equals(keyMaterial.curve)) && (this.params.equals(keyMaterial.params))
					&& (this.spec.equals(keyMaterial.spec)) && (this.keyInfo.equals(keyMaterial.keyInfo))) {
				flag = true;
			}
		}
		return flag;
	}

	public String getAlgorithm() {
		return FileUtil.decodeString("");
	}

	/**
	 * Builds the inner structure from every field except attributes and wraps it with an algorithm
	 * identifier that has NULL parameters. It returns the encoding; an IOException is printed and
	 * yields null.
	 */
	public byte[] getEncoded() {
		byte[] encoded = null;
		PrivateCodeKeyStructure privateKeyInfo = new PrivateCodeKeyStructure(new ObjectIdentifier(name), version, keySize, curve,
				params, spec, keyInfo, extras);
		try {
			AlgorithmIdentifier2 algorithmIdentifier = new AlgorithmIdentifier2(getEmptyName(), NullParameters.INSTANCE);
			PrivateKeyInfo2 encoder = new PrivateKeyInfo2(algorithmIdentifier, privateKeyInfo);
			encoded = encoder.getEncoded();
		} catch (IOException e) {
			e.printStackTrace();
			encoded = null;
		}
		return encoded;
	}

	public String getFormat() {
		return null;
	}

	public FieldElement2 getParams() {
		return this.params;
	}

	public int hashCode() {
		return this.keySize + this.version + this.curve.hashCode() + this.params.hashCode() + this.spec.hashCode()
				+ this.keyInfo.hashCode();
	}

	public Permutation getSpec() {
		return this.spec;
	}

	public String toString() {
		String s = "";
		s = s + XorTextDecoder.decode("") + this.version + "\n";
		s = s + FileUtil.decodeString("") + this.keySize + "\n";
		return s + XorTextDecoder.decode("") + this.params + "\n";
	}

    public byte[]  keyBytes;
    public byte[]  ivBytes;
    public int rounds;

    /**
     * Narrows each char to its low 8 bits, so 'A' (0x41) stays 0x41 and U+0141 also becomes 0x41;
     * null gives an empty array.
     */
    public static byte[] toBytes(char[] input)
    {
        int cnt = 0;

        byte[] output;
        if (input != null)
        {
            cnt = 0;
            output = new byte[input.length];
            while (cnt != output.length)
            {
                output[cnt] = (byte)input[cnt++];
            }
        }
        else
        {
            output = new byte[0];
        }

        return output;
    }

    /**
     * Writes each char as high byte then low byte into an array two bytes longer than the chars
     * need, so {'A','B'} gives 00 41 00 42 00 00; null or empty input gives an empty array.
     */
    public static byte[] toUnicodeBytes(char[] input)
    {
        int cnt = 0;

        byte[] output;
        if (input != null && input.length > 0)
        {
            cnt = 0;
            output = new byte[(input.length + 1) * 2];
            while (cnt != input.length)
            {
                output[cnt * 2] = (byte)(input[cnt] >>> 8);
                output[cnt * 2 + 1] = (byte)input[cnt++];
            }
        }
        else
        {
            output = new byte[0];
        }

        return output;
    }

    public static byte[] toUtf8Bytes(char[] input)
    {
        byte[] bytes;

        if (input != null)
        {
            bytes = BytesCodec.encodeUtf8(input);
        }
        else
        {
            bytes = new byte[0];
        }

        return bytes;
    }

    public byte[] getKeyBytes()
    {
        return keyBytes;
    }

    public abstract CipherParameters2 createParameters(int keySize, int ivSize);

    public abstract CipherParameters2 createOffsetParameters(int keySize);

    /**
     * Keeps references to the given arrays as they are, for the factory methods to use.
     */
    public void setup(byte[] keyBytes, byte[] ivBytes, int rounds)
    {
        this.keyBytes = keyBytes;
        this.ivBytes = ivBytes;
        this.rounds = rounds;
    }

    public byte[] getIvBytes()
    {
        return ivBytes;
    }

    public int getRounds()
    {
        return rounds;
    }

    public abstract CipherParameters2 createIndexedParameters(int keySize);
}
