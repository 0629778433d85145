package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The Poly1305 one-time authenticator: a 16-byte tag over the message, computed in the field of
 * 2^130 - 5. Its 32-byte key is k then r (RFC 8439 takes the halves the other way round), as
 * Poly1305-AES lays it out and as the TLS ChaCha20-Poly1305 record cipher and the key generator
 * (KeyAdjuster) build it: used alone, k is s and r is clamped; used with a 128-bit block cipher,
 * k is the cipher's key and s is the cipher's encryption of the 16-byte nonce that the
 * parameters carry.
 */
public class MacBuffer implements MacAlgorithm {

    private static final int BLOCK_SIZE = 16;
    private static final BigInteger P = BigInteger.ONE.shiftLeft(130).subtract(BigInteger.valueOf(5));

    private final BlockCipher2 cipher;
    private final byte[] block = new byte[BLOCK_SIZE];
    private int blockLength;
    private BigInteger r;
    private BigInteger s;
    private BigInteger accumulator = BigInteger.ZERO;

    public MacBuffer() {
        this.cipher = null;
    }

    public MacBuffer(BlockCipher2 cipher) {
        if (cipher.getBlockSize() != BLOCK_SIZE) {
            throw new IllegalArgumentException("Poly1305 requires a 128 bit block cipher.");
        }
        this.cipher = cipher;
    }

    @Override
    public String getAlgorithmName() {
        return cipher == null ? "Poly1305" : "Poly1305-" + cipher.getAlgorithmName();
    }

    @Override
    public void init(CipherParameters2 params) {
        byte[] nonce = null;
        if (cipher != null) {
            if (!(params instanceof ParametersWithIV)) {
                throw new IllegalArgumentException("Poly1305 with a block cipher requires an IV.");
            }
            ParametersWithIV withIv = (ParametersWithIV) params;
            nonce = withIv.getIV();
            params = withIv.getParameters();
        }
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("Poly1305 requires a key.");
        }
        byte[] key = ((KeyParameter) params).getKey();
        if (key.length != 32) {
            throw new IllegalArgumentException("Poly1305 key must be 256 bits.");
        }
        byte[] rBytes = new byte[BLOCK_SIZE];
        System.arraycopy(key, BLOCK_SIZE, rBytes, 0, BLOCK_SIZE);
        rBytes[3] &= 15;
        rBytes[7] &= 15;
        rBytes[11] &= 15;
        rBytes[15] &= 15;
        rBytes[4] &= 252;
        rBytes[8] &= 252;
        rBytes[12] &= 252;
        this.r = littleEndian(rBytes, BLOCK_SIZE);

        byte[] sBytes = new byte[BLOCK_SIZE];
        if (cipher == null) {
            System.arraycopy(key, 0, sBytes, 0, BLOCK_SIZE);
        } else {
            if (nonce == null || nonce.length != BLOCK_SIZE) {
                throw new IllegalArgumentException("Poly1305 requires a 128 bit IV.");
            }
            cipher.init(true, new KeyParameter(key, 0, BLOCK_SIZE));
            cipher.processBlock(nonce, 0, sBytes, 0);
        }
        this.s = littleEndian(sBytes, BLOCK_SIZE);
        reset();
    }

    @Override
    public int getMacSize() {
        return BLOCK_SIZE;
    }

    @Override
    public void update(byte input) {
        block[blockLength++] = input;
        if (blockLength == BLOCK_SIZE) {
            processBlock();
        }
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        for (int i = 0; i < length; i++) {
            update(input[offset + i]);
        }
    }

    @Override
    public int doFinal(byte[] output, int outputOffset) {
        if (r == null) {
            throw new IllegalStateException("Poly1305 not initialised.");
        }
        if (outputOffset + BLOCK_SIZE > output.length) {
            throw new DataLengthException("Output buffer is too short.");
        }
        if (blockLength > 0) {
            processBlock();
        }
        BigInteger tag = accumulator.add(s);
        for (int i = 0; i < BLOCK_SIZE; i++) {
            output[outputOffset + i] = (byte) tag.shiftRight(8 * i).intValue();
        }
        reset();
        return BLOCK_SIZE;
    }

    @Override
    public void reset() {
        accumulator = BigInteger.ZERO;
        blockLength = 0;
    }

    /** Adds the buffered block, with its high bit set past its last byte, and multiplies by r. */
    private void processBlock() {
        BigInteger n = littleEndian(block, blockLength).setBit(8 * blockLength);
        accumulator = accumulator.add(n).multiply(r).mod(P);
        blockLength = 0;
    }

    private static BigInteger littleEndian(byte[] bytes, int length) {
        byte[] bigEndian = new byte[length + 1];
        for (int i = 0; i < length; i++) {
            bigEndian[length - i] = bytes[i];
        }
        return new BigInteger(bigEndian);
    }
}
