/*
 * Hybrid encryptor built from a key-based combine step and a stream cipher. init selects
 * public-key or private-key mode and copies three sizes from the key. encrypt appends random
 * padding to the message, hashes both into the vector d, and packs a random vector x with d into
 * ksi. It then masks message and padding with a keystream seeded from x. decrypt splits ksi off,
 * rebuilds the keystream, checks d against a fresh hash, and strips the padding. encrypt and
 * decrypt rely on the fields init sets and cannot run before it.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class RandomizedCipherEngine implements MessageEncryptor {
	public static final String EMPTY_STRING = "";
	private SecureRandom random;
	private BlockCipher digest;

	private int blockLength;
	private int dimension;
	private int messageBits;
	public ContentHolder2 key;

	/**
	 * Any generator already present is kept, so a null random from CipherParams is replaced by a
	 * new SecureRandom. The three sizes come from the key's offset, data length and length.
	 */
	public void initFromPublicKey(DataBlock testBlock) {
		random = (random != null) ? random : new SecureRandom();
		digest = testBlock.getContent().getDigest();

		blockLength = testBlock.getOffset();
		messageBits = testBlock.getDataLength();
		dimension = testBlock.getLength();
	}

	public int getInputLimit(int n) {
		return 0;
	}

	/**
	 * Reports the same field that init stores as blockLength for each key kind; any other key type
	 * throws IllegalArgumentException.
	 */
	public int getBitLength(ContentHolder2 key) throws IllegalArgumentException {
		int bitLength = 0;

		if (key instanceof DataBlock) {
			DataBlock pubKey = (DataBlock) key;

			bitLength = pubKey.getOffset();
		} else if (key instanceof EncryptionRecord) {
			EncryptionRecord privKey = (EncryptionRecord) key;

			bitLength = privKey.getVersion();
		} else {
			throw new IllegalArgumentException(AbstractFlagSet.decode(""));
		}

		return bitLength;
	}

	public int getOutputLimit(int n) {
		return 0;
	}

	@Override
	public void init(boolean forEncryption, CipherParameters2 param) {
		// Encryption takes a DataBlock, either bare with a new SecureRandom or wrapped in
		// CipherParams with its own random source. Decryption takes an EncryptionRecord and leaves
		// random unset, since decrypt draws no randomness. Other parameter types fail with
		// ClassCastException.
		if (forEncryption) {
			if (param instanceof CipherParams) {
				CipherParams p = (CipherParams) param;

				random = p.getRandom();
				key = (DataBlock) p.getContent();

				initFromPublicKey((DataBlock) key);
			} else {
				random = new SecureRandom();
				key = (DataBlock) param;

				initFromPublicKey((DataBlock) key);
			}
		} else {
			key = (EncryptionRecord) param;

			initFromPrivateKey((EncryptionRecord) key);
		}
	}

	public void initFromPrivateKey(EncryptionRecord testBlock) {
		digest = testBlock.getContent().getDigest();

		blockLength = testBlock.getVersion();
		messageBits = testBlock.getRevision();
		dimension = testBlock.getPayloadSize();
	}

	@Override
	public byte[] encrypt(byte[] inData) throws Exception {
		// messageBits is rounded down to whole bytes. For example, 256 bits give 32 random padding
		// bytes z, and a 10-byte message then gives a 42-byte c.
		int n_memo = (messageBits >> 3);
		byte[] z = new byte[n_memo];

		random.nextBytes(z);
		
		BitVector x = new BitVector(messageBits, random);
		byte[] k = x.toBytes();
		byte[] xE = ByteArrayUtils.concatBytes(inData, z);
		// The hash covers message and padding together, so d changes with the random z even when a
		// message repeats.
		digest.update(xE, 0, xE.length);
		byte[] digResult = new byte[digest.getDigestSize()];
		digest.doFinal(digResult, 0);

		BitVector d = CombinationCodec.decodeSubset(blockLength, dimension, digResult);
		byte[] ksi = ScalarUtil.combine((DataBlock) key, x, d).toBytes();

		// The keystream is seeded with the bytes of x and XORed over the message, then the
		// padding. decrypt rebuilds it from the first vector that splitResult returns.
		SeedExpander streamCipherRCME = new SeedExpander(new ChronologyRules());

		streamCipherRCME.init(k);
		byte[] c = new byte[inData.length + n_memo];
		streamCipherRCME.process(c);

		int index = 0;
		for (byte b : inData) {
			// The left-hand c[index] is evaluated before the index++ on the right, so both refer
			// to the same position and each byte is XORed in place.
			c[index] = (byte) (c[index++] ^ b);
		}

		index = 0;
		for (byte b : z) {
			int idx = index + inData.length;
			c[idx] = (byte) (c[idx] ^ b);
			index++;
		}

		return ByteArrayUtils.concatBytes(ksi, c);
	}
	
	@Override
	public byte[] decrypt(byte[] inData) throws Exception {
		// ksi takes the first ceil(blockLength / 8) bytes; for example, blockLength 1000 gives
		// 125. Everything after it is the masked message and padding.
		int encry_len = (blockLength + 7) >> 3;

		int t_memo = inData.length - encry_len;
		byte[][] returnValue = ByteArrayUtils.splitBytes(inData, encry_len);
		byte[] ksi = returnValue[0];
		byte[] C = returnValue[1];

		BitVector ksiConvert = BitVector.fromBytes(blockLength, ksi);
		BitVector[] cK = ScalarUtil.splitResult((EncryptionRecord) key, ksiConvert);
		byte[] k = cK[0].toBytes();
		BitVector d = cK[1];

		SeedExpander streamCipherRCME = new SeedExpander(new ChronologyRules());
		streamCipherRCME.init(k);

		byte[] zx = new byte[t_memo];
		streamCipherRCME.process(zx);

		int index = 0;
		while (index < t_memo) {
			zx[index] = (byte) (zx[index] ^ C[index]);
			index++;
		}

		digest.update(zx, 0, zx.length);
		byte[] digResult = new byte[digest.getDigestSize()];
		digest.doFinal(digResult, 0);

		BitVector d1 = CombinationCodec.decodeSubset(blockLength, dimension, digResult);

		// d is recomputed from the unmasked bytes and compared with the d carried in ksi. A
		// mismatch throws before any plaintext is returned.
		if (!d1.equals(d)) {
			throw new Exception(BitReader.decodeString(""));
		}

		int inLen;
		// Drops the trailing messageBits / 8 padding bytes, the same count encrypt appended, and
		// returns the rest as the message.
		inLen = (zx.length - (messageBits >> 3));

		returnValue = ByteArrayUtils.splitBytes(zx, inLen);

		return returnValue[0];
	}
}
