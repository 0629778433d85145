/*
 * init fixes the mode and reads the digest, code length n, length of r and error weight from the
 * key, and encrypt and decrypt each refuse to run in the other mode. A ciphertext is c1, the
 * encoding of r and the error vector under the public key, then c2, the message XORed with a
 * keystream seeded by r's bytes, so c2 is as long as the message. Decrypt splits at the byte size
 * of c1, recovers r and the error vector, rebuilds the keystream and recomputes the hash.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

/**
 * The code-based public-key cipher in the Fujisaki-Okamoto conversion: a random vector r and the
 * error vector derived from the hash of r and the message are encrypted with the public matrix,
 * and the message itself is masked with bytes expanded from r. Decryption recovers r and the
 * error vector, unmasks the message and checks that hashing r with it gives the same error vector.
 */
public class FujisakiCipherEngine implements MessageEncryptor {
	private SecureRandom random;
	private BlockCipher digest;

	/**
	 * The code length n; it also fixes the byte size of c1.
	 */
	private int blockLength;
	/**
	 * The bit length of the random vector r.
	 */
	private int messageBits;
	private int errorWeight;
	private boolean forEncryption;
	public ContentHolder2 key;

	@Override
	public void init(boolean forEncryption, CipherParameters2 param) {
		this.forEncryption = forEncryption;
		if (forEncryption) {
			// A CipherParams supplies both the random source and the key; any other parameter is
			// taken as the public key itself, with a fresh SecureRandom.
			if (param instanceof CipherParams) {
				CipherParams p = (CipherParams) param;
				random = p.getRandom();
				key = (DataBlock) p.getContent();
			} else {
				random = new SecureRandom();
				key = (DataBlock) param;
			}
			DataBlock publicKey = (DataBlock) key;
			// A CipherParams may carry no random source, so one is made here.
			if (random == null) {
				random = new SecureRandom();
			}
			digest = publicKey.getContent().getDigest();
			blockLength = publicKey.getOffset();
			messageBits = publicKey.getDataLength();
			errorWeight = publicKey.getLength();
		} else {
			// Decryption takes the private key; a parameter of another type fails this cast with a
			// ClassCastException.
			key = (EncryptionRecord) param;
			EncryptionRecord privateKey = (EncryptionRecord) key;
			digest = privateKey.getContent().getDigest();
			blockLength = privateKey.getVersion();
			messageBits = privateKey.getRevision();
			errorWeight = privateKey.getPayloadSize();
		}
	}

	/** The code length n of the key. */
	public int getKeySize(ContentHolder2 key) {
		if (key instanceof DataBlock) {
			return ((DataBlock) key).getOffset();
		}
		if (key instanceof EncryptionRecord) {
			return ((EncryptionRecord) key).getVersion();
		}
		throw new IllegalArgumentException(AbstractFlagSet.decode(""));
	}

	public byte[] encryptBlock(byte[] input) throws Exception {
		return encrypt(input);
	}

	public byte[] decryptBlock(byte[] input) throws Exception {
		return decrypt(input);
	}

	@Override
	public byte[] encrypt(byte[] input) throws Exception {
		if (!forEncryption) {
			throw new IllegalStateException();
		}
		// r is drawn anew on each call, so the same message encrypts differently each time.
		BitVector r = new BitVector(messageBits, random);
		byte[] rBytes = r.toBytes();

		// Hashes r followed by the message; decrypt concatenates in the same order, or the error
		// vectors would differ.
		byte[] rm = ByteArrayUtils.concatBytes(rBytes, input);
		digest.update(rm, 0, rm.length);
		byte[] hash = new byte[digest.getDigestSize()];
		digest.doFinal(hash, 0);

		BitVector error = CombinationCodec.decodeSubset(blockLength, errorWeight, hash);
		byte[] c1 = ScalarUtil.combine((DataBlock) key, r, error).toBytes();

		// Seeding with r's bytes on both sides gives the same keystream, which is why the XOR
		// undoes itself.
		SeedExpander expander = new SeedExpander(new ChronologyRules());
		expander.init(rBytes);
		byte[] c2 = new byte[input.length];
		expander.process(c2);
		for (int i = 0; i < input.length; i++) {
			c2[i] ^= input[i];
		}
		return ByteArrayUtils.concatBytes(c1, c2);
	}

	@Override
	public byte[] decrypt(byte[] input) throws Exception {
		if (forEncryption) {
			throw new IllegalStateException();
		}
		// c1 takes ceil(n/8) bytes: n = 1001 gives (1001 + 7) >> 3 = 126, and everything after
		// that is c2.
		int c1Length = (blockLength + 7) >> 3;
		int c2Length = input.length - c1Length;
		byte[][] parts = ByteArrayUtils.splitBytes(input, c1Length);
		byte[] c1 = parts[0];
		byte[] c2 = parts[1];

		// The first result is r and the second the error vector.
		BitVector[] decoded = ScalarUtil.splitResult((EncryptionRecord) key, BitVector.fromBytes(blockLength, c1));
		byte[] rBytes = decoded[0].toBytes();
		BitVector error = decoded[1];

		SeedExpander expander = new SeedExpander(new ChronologyRules());
		expander.init(rBytes);
		byte[] message = new byte[c2Length];
		expander.process(message);
		for (int i = 0; i < c2Length; i++) {
			message[i] ^= c2[i];
		}

		byte[] rm = ByteArrayUtils.concatBytes(rBytes, message);
		digest.update(rm, 0, rm.length);
		byte[] hash = new byte[digest.getDigestSize()];
		digest.doFinal(hash, 0);

		// A mismatch means the ciphertext does not fit the key or was altered, and no message is
		// returned.
		if (!CombinationCodec.decodeSubset(blockLength, errorWeight, hash).equals(error)) {
			throw new Exception(BitReader.decodeString(""));
		}
		return message;
	}
}
