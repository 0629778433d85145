package com.spire.pdf.packages;

/**
 * HMAC over a message digest (RFC 2104): the key, padded to the digest's
 * block length, is mixed with the inner and outer pads; the MAC is the digest
 * of the outer pad and the digest of the inner pad and the message.
 */
public class ByteSink implements MacAlgorithm {

    private static final byte IPAD = (byte) 0x36;
    private static final byte OPAD = (byte) 0x5C;

    private final BlockCipher digest;
    private final int digestSize;
    private final int blockLength;
    private final byte[] inputPad;
    private final byte[] outputPad;

    public ByteSink(BlockCipher digest) {
        this(digest, digest.getByteLength());
    }

    /** An HMAC whose key is padded to the given block length, not the digest's own. */
    protected ByteSink(BlockCipher digest, int blockLength) {
        this.digest = digest;
        this.digestSize = digest.getDigestSize();
        this.blockLength = blockLength;
        this.inputPad = new byte[blockLength];
        this.outputPad = new byte[blockLength];
    }

    /** The digest the MAC is computed with. */
    public BlockCipher getCipher() {
        return digest;
    }

    @Override
    public String getAlgorithmName() {
        return digest.getAlgorithmName() + "/HMAC";
    }

    @Override
    public void init(CipherParameters2 params) {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("HMAC needs a key");
        }
        digest.reset();
        byte[] key = ((KeyParameter) params).getKey();
        int keyLength = key.length;
        if (keyLength > blockLength) {
            digest.update(key, 0, keyLength);
            digest.doFinal(inputPad, 0);
            keyLength = digestSize;
        } else {
            System.arraycopy(key, 0, inputPad, 0, keyLength);
        }
        for (int i = keyLength; i < blockLength; i++) {
            inputPad[i] = 0;
        }
        for (int i = 0; i < blockLength; i++) {
            outputPad[i] = (byte) (inputPad[i] ^ OPAD);
            inputPad[i] ^= IPAD;
        }
        digest.update(inputPad, 0, blockLength);
    }

    @Override
    public int getMacSize() {
        return digestSize;
    }

    public int size() {
        return getMacSize();
    }

    public int outputSize() {
        return getMacSize();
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
        byte[] inner = new byte[digestSize];
        digest.doFinal(inner, 0);
        digest.update(outputPad, 0, blockLength);
        digest.update(inner, 0, digestSize);
        int length = digest.doFinal(output, outputOffset);
        // ready for the next message under the same key
        digest.update(inputPad, 0, blockLength);
        return length;
    }

    /** Writes the MAC of what was added, as doFinal does. */
    public int copyTo(byte[] output, int outputOffset) {
        return doFinal(output, outputOffset);
    }

    @Override
    public void reset() {
        digest.reset();
        digest.update(inputPad, 0, blockLength);
    }
}
