/*
 * Encrypts and decrypts byte messages with a padding scheme built on a digest and a mask
 * generator, layered over a key that ScalarUtil combines with bit vectors. init picks the key
 * side: a DataBlock for encryption, optionally wrapped with a random source in CipherParams, or an
 * EncryptionRecord for decryption. Both paths load the digest, key size, encoding bits and message
 * size that encrypt and decrypt read. encrypt masks message plus label, masks the seed with a
 * digest of that, and splits the block into a plain prefix, a subset-encoded part and a bit-vector
 * part. decrypt reverses those steps and checks the label.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class OaepCipher3 implements MessageEncryptor {
	
	private BlockCipher digest;
	private int keySize;
	private int encodingBits;
	private int messageSize;
	
	public ContentHolder2 key;
	private SecureRandom random;
	
	private static final String DEFAULT_LABEL = "";
	public static final String EMPTY_LABEL = "";	
	
	/**
	 * These bytes are appended after the message on encrypt and compared on decrypt, where a
	 * mismatch fails decryption.
	 */
	public static final byte[] labelHash = SignatureMessages.decodeString("").getBytes();
	
	private void loadPublicKey (DataBlock key) {
		this.digest = key.getContent().getDigest();
		this.keySize = key.getOffset();
		this.encodingBits = key.getDataLength();
		this.messageSize = key.getLength();
	}
	
	public void loadPrivateKey (EncryptionRecord key) {
		this.digest = key.getContent().getDigest();
		this.keySize = key.getOffset();
		this.encodingBits = key.getDataLength();
		this.messageSize = key.getLength();
	}
	
	@Override
	public void init(boolean forEncryption, CipherParameters2 param) {
		if (forEncryption) {
			if (param instanceof CipherParams) {
				CipherParams params = (CipherParams) param;
				
				this.random = params.getRandom();
				this.key = (DataBlock) params.getContent();
				
				loadPublicKey((DataBlock) this.key);
			}
			
			else {
				this.random = new SecureRandom();
				this.key = (DataBlock) param;
				loadPublicKey((DataBlock) this.key);
			}
		}
		
		else {
			this.key = (EncryptionRecord) param;
			loadPrivateKey((EncryptionRecord) this.key);
		}
	}
	
	@Override
	public byte[] encrypt (byte[] value) throws Exception {
		
		int hLen = this.digest.getDigestSize();
		int emBits = this.encodingBits;
		int emLen = emBits >> 3;
		
		// The shift binds after the subtraction, so a bit length of 257 gives 256 >> 3 = 32 bytes.
		int numBytes = KeyMath.modulus(this.keySize, this.messageSize).bitLength() - 1 >> 3;
		// Room for the message. With emLen 100, numBytes 32, hLen 20 and a 16-byte label this is
		// 96. A longer message widens it to its own length.
		int dbLen = ((emLen + numBytes) - hLen) - labelHash.length;
		int len = value.length;
		
		if (len > dbLen) {
			dbLen = len;
		}
		
		int bytesToSend = dbLen + hLen + labelHash.length;
		
		// Counts the bytes beyond emLen plus numBytes. With the sizes above and a 96-byte message,
		// bytesToSend is 132 and topLen is 0. A 110-byte message gives 146 and 14.
		int topLen = (bytesToSend - emLen) - numBytes;
		byte[] out = new byte[dbLen + labelHash.length];
		
		// The message sits at the front and the label at offset dbLen; any bytes between them stay
		// zero.
		System.arraycopy(value, 0, out, 0, value.length);
		
		System.arraycopy(labelHash, 0, out, dbLen, labelHash.length);
		
		byte[] ssBuf = new byte[this.digest.getDigestSize()];
		
		// A random seed of digest length drives the mask laid over the data block.
		this.random.nextBytes(ssBuf);
		
		MaskGenerator generator1 = new MaskGenerator(new ChronologyRules ());
		
		generator1.init(ssBuf);
		
		byte[] dbMask = new byte[out.length];
		generator1.generate(dbMask);
		
		for (int i = 0; i < out.length; i++) {
			out[i] ^= dbMask[i];
		}
		
		byte[] seedMask = new byte[this.digest.getDigestSize()];
		
		// A digest of the masked data masks the seed, so decrypt can recover the seed before
		// unmasking the data.
		this.digest.update(out, 0, out.length);
		
		this.digest.doFinal(seedMask, 0);
		
		for (int i = 0; i != seedMask.length; i++) {
			ssBuf[i] ^= seedMask[i];
		}
		
		// The block is the masked seed followed by the masked data. Its length equals topLen +
		// numBytes + emLen, so the three cuts below use it exactly.
		byte[] block = ByteArrayUtils.concatBytes(ssBuf, out);
		
		byte[] zeroPad = new byte[0];
		
		if (topLen > 0) {
			zeroPad = new byte[topLen];
			System.arraycopy(block, 0, zeroPad, 0, topLen);
		}
		
		byte[] computedSeed = new byte[numBytes];
		System.arraycopy(block, topLen, computedSeed, 0, numBytes);
		
		byte[] buffer = new byte[emLen];
		System.arraycopy(block, numBytes + topLen, buffer, 0, emLen);
		
		BitVector m = BitVector.fromBytes(this.encodingBits, buffer);
		BitVector y = CombinationCodec.decodeSubset(this.keySize, this.messageSize, computedSeed);
		
		// Only the bit-vector part and the subset part go through the key. Any topLen prefix is
		// placed in front of the result unchanged.
		byte[] movableBytes = ScalarUtil.combine((DataBlock) this.key, m, y).toBytes();
		
		byte[] finalResult;
		
		if (topLen > 0) {
			finalResult = ByteArrayUtils.concatBytes(zeroPad, movableBytes);
		}
		
		else {
			finalResult = movableBytes;
		}
		
		return finalResult;
	}
	
	/**
	 * Both key types report their size through getOffset. Any other key type is rejected.
	 */
	public int getKeyBits(ContentHolder2 key) {
		int bitLength;
		
		if (key instanceof DataBlock) {
			bitLength = ((DataBlock) key).getOffset();
		}
		
		else if (key instanceof EncryptionRecord) {
			bitLength = ((EncryptionRecord) key).getOffset();
		}
		
		else {
			throw new IllegalArgumentException(SignatureMessages.decodeString(""));
		}
		
		return bitLength;
	}
	
	@Override
	public byte[] decrypt (byte[] block) throws Exception { 
		// The input must hold at least keySize/8 bytes. Any extra bytes at the front are the plain
		// prefix that encrypt left uncombined.
		int keyBitLength = this.keySize;
		int emLen = keyBitLength >> 3;
		
		if (block.length < emLen) {
			throw new Exception (StreamStrings.decodeString(""));
		}
		
		int hLen = this.digest.getDigestSize();
		int emBits = this.encodingBits;
		int emLen2 = emBits >> 3;
		
		byte[] paddingLeft;
		int paddingLength = block.length - emLen;
		
		if (paddingLength > 0) {
			byte[][] parts = ByteArrayUtils.splitBytes(block, paddingLength);
			
			paddingLeft = parts[0];
			block = parts[1];
		}
		
		else {
			paddingLeft = new byte[0];
		}
		
		BitVector t = BitVector.fromBytes(keyBitLength, block);
		
		// Index 0 yields the bit-vector bytes and index 1 the subset part, mirroring m and y in
		// encrypt.
		BitVector[] sh = ScalarUtil.splitResult((EncryptionRecord) this.key, t);
		
		byte[] secret = sh[0].toBytes();
		
		BitVector q = sh[1];
		
		// The bit-vector bytes are cut to the emLen2 bytes that encrypt placed there.
		if (secret.length > emLen2) {
			secret = ByteArrayUtils.copyRange(secret, 0, emLen2);
		}
		
		// Rebuilds the block in encrypt's order: prefix, then subset bytes, then the bit-vector
		// bytes.
		byte[] dataMessage = 
				ByteArrayUtils.concatBytes(paddingLeft, CombinationCodec.encodeSubset(this.keySize, this.messageSize, q));
		
		byte[] combinedMessage = ByteArrayUtils.concatBytes(dataMessage, secret);
		
		int dbLen = combinedMessage.length - hLen;
		
		// The first hLen bytes are the masked seed and the rest is the masked data. Unmasking runs
		// in reverse of encrypt: seed first, then data.
		byte[][] ssDb = ByteArrayUtils.splitBytes(combinedMessage, hLen);
		
		byte[] ss = ssDb[0];
		byte[] encryptedMessage = ssDb[1];
		
		byte[] seedMask = new byte[this.digest.getDigestSize()];
		
		this.digest.update(encryptedMessage, 0, encryptedMessage.length);
		
		this.digest.doFinal(seedMask, 0);
		
		for (int i = 0; i != seedMask.length; i++) {
			ss[i] ^= seedMask[i];
		}
		
		MaskGenerator generator1 = new MaskGenerator(new ChronologyRules ());
		
		generator1.init(ss);
		
		byte[] tempMask = new byte[dbLen];
		generator1.generate(tempMask);
		
		for (int i = 0; i != tempMask.length; i++) {
			tempMask[i] ^= encryptedMessage[i];
		}
		
		if (tempMask.length < dbLen) {
			throw new Exception (SignatureMessages.decodeString(""));
		}
		
		// The last labelHash.length bytes are checked against the label. The front part is
		// returned, including any zero bytes that encrypt placed between message and label.
		byte[][] result = ByteArrayUtils.splitBytes(tempMask, dbLen - labelHash.length);
		
		byte[] response = result[0];
		
		if (!ByteArrayUtils.areEqual(result[1], labelHash)) {
			throw new Exception (StreamStrings.decodeString(""));
		}
		
		return response;
	}
}
