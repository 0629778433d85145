package com.spire.pdf.packages;

/**
 * The legacy HMAC a provider entry (AlternatePipeline) offers beside the standard one
 * ({@link ByteSink}): RFC 2104 over a message digest, but with the key always padded to a
 * 64-byte block whatever the digest's own block length, as HMACs over SHA-384 and SHA-512 were
 * once computed. The code does not fix which MAC and digest the entry stands for: this one, over
 * SHA-384, is the first of the MAC kinds wrapping a no-argument digest that the library held
 * nowhere else.
 */
public class EncodeStage implements MacAlgorithm {

    private static final int BLOCK_LENGTH = 64;
    private static final byte IPAD = (byte) 0x36;
    private static final byte OPAD = (byte) 0x5C;

    private final BlockCipher digest;
    private final int digestSize;
    private final byte[] inputPad = new byte[BLOCK_LENGTH];
    private final byte[] outputPad = new byte[BLOCK_LENGTH];

    public EncodeStage(BlockCipher digest) {
        this.digest = digest;
        this.digestSize = digest.getDigestSize();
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
        if (key.length > BLOCK_LENGTH) {
            digest.update(key, 0, key.length);
            byte[] hashed = new byte[digestSize];
            digest.doFinal(hashed, 0);
            System.arraycopy(hashed, 0, inputPad, 0, Math.min(digestSize, BLOCK_LENGTH));
            for (int i = Math.min(digestSize, BLOCK_LENGTH); i < BLOCK_LENGTH; i++) {
                inputPad[i] = 0;
            }
        } else {
            System.arraycopy(key, 0, inputPad, 0, key.length);
            for (int i = key.length; i < BLOCK_LENGTH; i++) {
                inputPad[i] = 0;
            }
        }
        for (int i = 0; i < BLOCK_LENGTH; i++) {
            outputPad[i] = (byte) (inputPad[i] ^ OPAD);
            inputPad[i] ^= IPAD;
        }
        digest.update(inputPad, 0, BLOCK_LENGTH);
    }

    @Override
    public int getMacSize() {
        return digestSize;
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
        digest.update(outputPad, 0, BLOCK_LENGTH);
        digest.update(inner, 0, digestSize);
        int length = digest.doFinal(output, outputOffset);
        reset();
        return length;
    }

    @Override
    public void reset() {
        digest.reset();
        digest.update(inputPad, 0, BLOCK_LENGTH);
    }
}
