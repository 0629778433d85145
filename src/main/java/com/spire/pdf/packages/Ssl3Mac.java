package com.spire.pdf.packages;

/**
 * The MAC of SSL 3.0 over a message digest: the digest of the secret, pad 2 and the digest of
 * the secret, pad 1 and the message. MD5 takes 48 bytes of each pad, SHA-1 40.
 */
public class Ssl3Mac implements MacAlgorithm {
    private final BlockCipher digest;
    private final int padLength;
    private byte[] secret;

    public Ssl3Mac(BlockCipher digest) {
        this.digest = digest;
        this.padLength = digest.getDigestSize() == 20 ? 40 : 48;
    }

    @Override
    public String getAlgorithmName() {
        return digest.getAlgorithmName() + "/SSL3MAC";
    }

    @Override
    public void init(CipherParameters2 params) {
        this.secret = ArrayUtils.copyBytes(((KeyParameter) params).getKey());
        reset();
    }

    @Override
    public int getMacSize() {
        return digest.getDigestSize();
    }

    @Override
    public void update(byte input) {
        digest.update(input);
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        digest.update(input, offset, length);
    }

    @Override
    public int doFinal(byte[] output, int outputOffset) {
        byte[] inner = new byte[digest.getDigestSize()];
        digest.doFinal(inner, 0);
        digest.update(secret, 0, secret.length);
        digest.update(PadConstants.PAD2, 0, padLength);
        digest.update(inner, 0, inner.length);
        int length = digest.doFinal(output, outputOffset);
        reset();
        return length;
    }

    @Override
    public void reset() {
        digest.reset();
        digest.update(secret, 0, secret.length);
        digest.update(PadConstants.PAD1, 0, padLength);
    }
}
