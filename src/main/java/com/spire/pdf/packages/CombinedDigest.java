/*
 * Hashes all input with two inner digests at once and writes their two results back to back, so
 * the output size is the sum of both digest sizes. Once write has set a secret that
 * CryptoFactory.usesMacPadding accepts, doFinal first turns each digest into a keyed two-pass form
 * through computeMac. The copy constructor, getSource and duplicate share the secret reference and
 * take their digests from CryptoFactory.copyDigest.
 */
package com.spire.pdf.packages;

/**
 * Digest that feeds the same input to two digests and joins their outputs.
 */
public class CombinedDigest implements ByteStream {

	public BlockCipher md5Digest;
	public BlockCipher sha1Digest;
	public DataBlock2 secret;

	public CombinedDigest() {
		this.md5Digest = CryptoFactory.createDigest((short) 1);
		this.sha1Digest = CryptoFactory.createDigest((short) 2);
	}

	public CombinedDigest(CombinedDigest toCopy) {
		this.secret = toCopy.secret;

		this.md5Digest = CryptoFactory.copyDigest(
				(short) 1, toCopy.md5Digest);
		this.sha1Digest = CryptoFactory.copyDigest(
				(short) 2, toCopy.sha1Digest);
	}

	/**
	 * Leaves digest loaded but unfinished. It completes a first pass over the secret and padLength
	 * bytes of padding1, then feeds the secret, padLength bytes of padding2 and that first result,
	 * so the caller's doFinal yields the final value. It needs a non-null secret.
	 */
	public void computeMac(BlockCipher digest, byte[] padding1, byte[] padding2,
			int padLength) {
		byte[] keystr = secret.getContext().getData();
		digest.updateBytes(keystr, 0, keystr.length);
		digest.updateBytes(padding1, 0, padLength);
		byte[] digestResult = new byte[digest.getDigestSize()];
		digest.doFinal(digestResult, 0);
		digest.updateBytes(keystr, 0, keystr.length);
		digest.updateBytes(padding2, 0, padLength);
		digest.updateBytes(digestResult, 0, digestResult.length);
	}

	@Override
	public void reset() {
		md5Digest.reset();
		sha1Digest.reset();
	}

	@Override
	public byte[] readBytes(short b) {
		throw new IllegalStateException(
				StringDecoderD.decryptString(""));
	}

	@Override
	public void setPosition(short pos) {
		throw new IllegalStateException(
				DigestText.decodeString(""));
	}

	@Override
	public void updateByte(byte input) {
		md5Digest.updateByte(input);
		sha1Digest.updateByte(input);
	}

	@Override
	public void write(DataBlock2 key) {
		secret = key;
	}

	@Override
	public void updateBytes(byte[] in, int inOff, int len) {
		md5Digest.updateBytes(in, inOff, len);
		sha1Digest.updateBytes(in, inOff, len);
	}

	@Override
	public void flush() {
	}

	@Override
	public int getDigestSize() {
		return md5Digest.getDigestSize() + sha1Digest.getDigestSize();
	}

	@Override
	public BlockCipher getSource() {
		return new CombinedDigest(this);
	}

	/**
	 * Returns this object itself, not a copy as duplicate does.
	 */
	@Override
	public ByteStream slice() {
		return this;
	}

	@Override
	public int doFinal(byte[] out, int outOff) {
		// Keyed mode uses 48 pad bytes for the first digest and 40 for the second.
		if (secret != null && CryptoFactory.usesMacPadding(secret)) {
			computeMac(md5Digest, PadConstants.PAD1,
					PadConstants.PAD2, 48);
			computeMac(sha1Digest, PadConstants.PAD1,
					PadConstants.PAD2, 40);
		}

		// out needs getDigestSize() free bytes from outOff; the second result starts where the
		// first one ended.
		int offSet = md5Digest.doFinal(out, outOff);
		offSet += sha1Digest.doFinal(out, outOff + offSet);
		return offSet;
	}

	@Override
	public String describe() {
		return md5Digest.describe()
				+ DigestText.decodeString("")
				+ sha1Digest.describe();
	}

	@Override
	public ByteStream duplicate() {
		return new CombinedDigest(this);
	}

}
