/*
 * init takes the modulus and bit size from the key and sets the direction, so it must come before
 * any block is processed. processBlock then encodes or decodes a block, and the inner engine does
 * the key operation. padBits carries state between calls: each decode stores the pad count it
 * found, and the next encode marks its block with it.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * ISO/IEC 9796-1 padding around a public-key block cipher: the message bytes are repeated to
 * fill half the block, each byte set beside its shadow (the nibble permutation of the standard),
 * the last byte of the message marked with the pad count, the low nibble of the block forced to
 * 6 and the top bit set at the key's bit size. Decoding undoes the shadows, checks them and
 * gives the message back.
 */
public class PaddedEngine implements AsymmetricBlockCipher {
    /**
     * Looked up one nibble at a time: a byte's shadow is the entry for its high nibble shifted up
     * four bits, or'd with the entry for its low nibble.
     */
    private static final byte[] SHADOWS = {0xe, 0x3, 0x5, 0x8, 0x9, 0x4, 0x2, 0xf, 0x0, 0xd, 0xb, 0x6, 0x7, 0xa, 0xc, 0x1};
    /**
     * Used only in decoding, to fill in the high nibble of the block's last byte from the high
     * nibble of the byte before it.
     */
    private static final byte[] INVERSE = {0x8, 0xf, 0x6, 0x1, 0x5, 0x2, 0xb, 0xc, 0x3, 0x4, 0xd, 0xa, 0xe, 0x9, 0x0, 0x7};
    private static final BigInteger SIXTEEN = BigInteger.valueOf(16);
    private static final BigInteger SIX = BigInteger.valueOf(6);

    private final AsymmetricBlockCipher engine;
    private boolean forEncryption;
    private BigInteger modulus;
    private int bitSize;
    /**
     * Set by decodeBlock to the mark it found minus one, and read by encodeBlock as r = padBits +
     * 1. It starts at 0, so a fresh engine marks with 1.
     */
    private int padBits = 0;

    public PaddedEngine(AsymmetricBlockCipher engine) {
        this.engine = engine;
    }

    @Override
    public void init(boolean forEncryption, CipherParameters2 params) {
        // The wrapper is unwrapped only to reach the key for the modulus; the inner engine still
        // gets params as given.
        CipherParameters2 key = params instanceof CipherParams ? ((CipherParams) params).getParameters() : params;
        this.engine.init(forEncryption, params);
        // Keys of neither of the first two kinds are read as PublicKeyParams.
        if (key instanceof BigIntObject) {
            this.modulus = ((BigIntObject) key).getModulus();
        } else if (key instanceof PrivateKeyParams) {
            this.modulus = ((PrivateKeyParams) key).getParameters().getP();
        } else {
            this.modulus = ((PublicKeyParams) key).getParameters().getP();
        }
        // Fixes the block size, (bitSize + 7) / 8 bytes, and the message room t, (bitSize + 13) /
        // 16 bytes; for 1024 bits these are 128 and 64.
        this.bitSize = this.modulus.bitLength();
        this.forEncryption = forEncryption;
    }

    @Override
    public int getInputBlockSize() {
        int size = this.engine.getInputBlockSize();
        // When encrypting, each message byte takes two block bytes, byte and shadow, so the input
        // is half the engine's, rounded up: 128 gives 64.
        return this.forEncryption ? (size + 1) / 2 : size;
    }

    @Override
    public int getOutputBlockSize() {
        int size = this.engine.getOutputBlockSize();
        // When decrypting, the message is likewise half of the engine's output block.
        return this.forEncryption ? size : (size + 1) / 2;
    }

    @Override
    public byte[] processBlock(byte[] in, int inOff, int inLen) throws PdfException8 {
        return this.forEncryption ? encodeBlock(in, inOff, inLen) : decodeBlock(in, inOff, inLen);
    }

    private byte[] encodeBlock(byte[] in, int inOff, int inLen) throws PdfException8 {
        byte[] block = new byte[(this.bitSize + 7) / 8];
        int r = this.padBits + 1;
        int z = inLen;
        int t = (this.bitSize + 13) / 16;
        // A message of up to t bytes fits; with a 1024-bit key a 65-byte message is refused.
        if (z > t) {
            throw new DataLengthException("The data is longer than an ISO 9796-1 block of this key holds.");
        }
        // The message, repeated from the right to fill t bytes.
        for (int i = 0; i < t; i += z) {
            // Only the leftmost copy can be partial, and it takes the message's tail: with t = 64
            // and z = 10, copies sit at 118..127, 108..117 and so on, and at i = 60 the last 4
            // bytes fill 64..67.
            if (i > t - z) {
                System.arraycopy(in, inOff + inLen - (t - i), block, block.length - t, t - i);
            } else {
                System.arraycopy(in, inOff, block, block.length - (i + z), z);
            }
        }
        // Each byte beside its shadow.
        for (int i = block.length - 2 * t; i != block.length; i += 2) {
            // The expansion works in place: pair i reads from index length - t + i / 2, which is
            // never before i + 1, and the read comes before the two writes.
            byte val = block[block.length - t + i / 2];
            block[i] = (byte) ((SHADOWS[(val & 0xff) >>> 4] << 4) | SHADOWS[val & 0x0f]);
            block[i + 1] = val;
        }
        // The byte at length - 2z is the shadow of the rightmost copy's first byte; xoring r into
        // it marks where the message starts, and decoding finds it there.
        block[block.length - 2 * z] ^= (byte) r;
        // Shifts the last message byte's low nibble up and forces 6 into the low nibble, which
        // decoding checks.
        block[block.length - 1] = (byte) ((block[block.length - 1] << 4) | 0x06);
        // The block is cut to bitSize - 1 bits: at 1024 bits maxBit is 1, so byte 0 keeps 7 bits
        // with 0x40 set. At 1025 bits maxBit is 8, so byte 0 is cleared, 0x80 is set in byte 1,
        // and 128 bytes are passed from offset 1.
        int maxBit = 8 - (this.bitSize - 1) % 8;
        int offset = 0;
        if (maxBit != 8) {
            block[0] &= (byte) (0xff >>> maxBit);
            block[0] |= (byte) (0x80 >>> maxBit);
        } else {
            block[0] = 0x00;
            block[1] |= (byte) 0x80;
            offset = 1;
        }
        return this.engine.processBlock(block, offset, block.length - offset);
    }

    private byte[] decodeBlock(byte[] in, int inOff, int inLen) throws PdfException8 {
        // The engine's result may be the padded value or the modulus minus it, so both are tried.
        byte[] block = this.engine.processBlock(in, inOff, inLen);
        int r = 1;
        int t = (this.bitSize + 13) / 16;
        BigInteger iS = new BigInteger(1, block);
        BigInteger iR;
        // For example, with a modulus of 1000003 and a result of 999995, that value is 11 mod 16,
        // but 1000003 - 999995 = 8 and 8 mod 16 is not 6 either, so the block is refused.
        if (iS.mod(SIXTEEN).equals(SIX)) {
            iR = iS;
        } else if (this.modulus.subtract(iS).mod(SIXTEEN).equals(SIX)) {
            iR = this.modulus.subtract(iS);
        } else {
            throw new PdfException8("The ISO 9796-1 block is not congruent to 6 mod 16.");
        }
        block = toUnsignedBytes(iR);
        // Checks the nibble encodeBlock forced into the last byte.
        if ((block[block.length - 1] & 0x0f) != 0x6) {
            throw new PdfException8("The ISO 9796-1 block has a wrong forcing nibble.");
        }
        // Undoes the shift of encodeBlock, putting the last message byte back whole.
        block[block.length - 1] = (byte) (((block[block.length - 1] & 0xff) >>> 4) | (INVERSE[(block[block.length - 2] & 0xff) >> 4] << 4));
        // Byte 0 lost bits to the top-bit mask, so it is rebuilt as the shadow of byte 1.
        block[0] = (byte) ((SHADOWS[(block[1] & 0xff) >>> 4] << 4) | SHADOWS[block[1] & 0x0f]);
        boolean boundaryFound = false;
        int boundary = 0;
        // Walks byte and shadow pairs from the right; the one pair whose shadow differs holds the
        // mark, and the xor difference is its r. A second mismatch fails the block.
        for (int i = block.length - 1; i >= block.length - 2 * t; i -= 2) {
            int val = (SHADOWS[(block[i] & 0xff) >>> 4] << 4) | SHADOWS[block[i] & 0x0f];
            if (((block[i - 1] ^ val) & 0xff) != 0) {
                if (boundaryFound) {
                    throw new PdfException8("The ISO 9796-1 block has wrong shadows.");
                }
                boundaryFound = true;
                r = (block[i - 1] ^ val) & 0xff;
                boundary = i - 1;
            }
        }
        block[boundary] = 0;
        // The message is every second byte after the boundary: with a 128-byte block and a
        // boundary at 108, it is the 10 bytes at 109, 111, ..., 127.
        byte[] message = new byte[(block.length - boundary) / 2];
        for (int i = 0; i < message.length; i++) {
            message[i] = block[2 * i + boundary + 1];
        }
        // Keeps the pad count for the next encodeBlock.
        this.padBits = r - 1;
        return message;
    }

    /** The value's bytes without the sign byte BigInteger puts before a set top bit. */
    private static byte[] toUnsignedBytes(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // A lone zero byte is kept as the value 0.
        if (bytes[0] == 0 && bytes.length > 1) {
            byte[] trimmed = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, trimmed, 0, trimmed.length);
            return trimmed;
        }
        return bytes;
    }
}
