/*
 * Rebuilds a hash-chain value from a message and a signature. The message digest is cut into
 * segmentSize-bit chunks, and a checksum of those chunks is appended. Each signature block is
 * hashed forward until its chain reaches the top value 2^segmentSize − 1, and the concatenated
 * results are hashed once more to give the result. computeOutputSize gives the signature length
 * that transform requires, and bitLength sizes the checksum. All hashing goes through the one
 * Digest3 held by the instance, so concurrent calls on one instance would interleave its updates.
 */
package com.spire.pdf.packages;

public class SegmentedBlockCipher {
    /**
     * Used for the message hash, for every chain step and for the final hash; its digest size is
     * also the size of each block.
     */
    private Digest3 cipher;
    /**
     * Bits per chunk; a chain has 2^segmentSize − 1 steps.
     */
    private int segmentSize;

    public SegmentedBlockCipher(Digest3 digest1, int nubSize) {
        this.segmentSize = nubSize;
        this.cipher = digest1;
    }

    public int computeOutputSize() {
        // Returns digestSize bytes per block times the number of message chunks plus checksum
        // chunks. Example: digest 20 bytes, segmentSize 4: 160 bits give 40 chunks;
        // bitLength(40<<4 + 1 = 641) is 10 bits, which is 3 chunks; result 20 × 43 = 860.
        int i = this.cipher.getDigestSize();
        int i2 = ((i << 3) + (this.segmentSize - 1)) / this.segmentSize;
        return i * (i2 + (bitLength((i2 << this.segmentSize) + 1) + this.segmentSize - 1) / this.segmentSize);
    }

    public byte[] transform(byte[] bArr, byte[] bArr2) {
        byte[] bArr6 = bArr2;
        int i = this.cipher.getDigestSize();
        byte[] bArr7 = new byte[i];
        // The message is hashed first, and its digest bArr8 supplies the chunk values that decide
        // how far each signature block is hashed.
        this.cipher.update(bArr, 0, bArr.length);
        byte[] bArr8 = new byte[this.cipher.getDigestSize()];
        this.cipher.doFinal(bArr8, 0);
        // Same sizing as computeOutputSize: i2 message chunks, bitLength checksum bits, i4
        // checksum chunks; a signature of any other length yields null.
        int i2 = ((i << 3) + (this.segmentSize - 1)) / this.segmentSize;
        int bitLength = bitLength((i2 << this.segmentSize) + 1);
        int i4 = ((this.segmentSize + bitLength) - 1) / this.segmentSize;
        int i5 = ((i4 + i2) * i);
        if (i5 != bArr6.length) {
            return null;
        }
        // Collects each block's chain end at the same offset the block had in the signature.
        byte[] bArr9 = new byte[i5];
        // index of the current block in the input and output
        int i6 = 0;
        // segmentSize 1, 2, 4 or 8: each digest byte yields 8/segmentSize chunks, low bits first,
        // and the shift below brings the next chunk into the low bits.
        if (8 % this.segmentSize == 0) {
            int i9 = 8 / this.segmentSize;
            int i10 = (1 << this.segmentSize) - 1;
            byte[] bArr10 = new byte[i];
            int i11 = 0;
            int i13 = 0;
            while (i13 < bArr8.length) {
                int i14 = 0;
                while (i14 < i9) {
                    // A chunk value c means the block already sits c steps up its chain, so it is
                    // hashed i10 − c more times, and c equal to i10 copies it unchanged. Example:
                    // segmentSize 4 and byte 0x3A: chunk 0xA is hashed 5 times, then chunk 0x3 12
                    // times.
                    int i16 = i10 & bArr8[i13];
                    i11 += i16;
                    System.arraycopy(bArr6, i6 * i, bArr10, 0, i);
                    // hash the block up to the end of its chain
                    while (i16 < i10) {
                        this.cipher.update(bArr10, 0, bArr10.length);
                        bArr10 = new byte[this.cipher.getDigestSize()];
                        i16++;
                        this.cipher.doFinal(bArr10, 0);
                    }
                    System.arraycopy(bArr10, 0, bArr9, i6 * i, i);
                    bArr8[i13] = (byte) (bArr8[i13] >>> this.segmentSize);
                    i6++;
                    i14++;
                }
                i13++;
            }
            // The checksum is i2 × 2^segmentSize minus the sum of all chunk values; it is split
            // low bits first into segmentSize-bit chunks across bitLength bits, and these drive
            // the last i4 blocks by the same rule.
            int i17 = (i2 << this.segmentSize) - i11;
            int i18 = 0;
            while (i18 < bitLength) {
                int i20 = i17 & i10;
                System.arraycopy(bArr6, i6 * i, bArr10, 0, i);
                while (i20 < i10) {
                    this.cipher.update(bArr10, 0, bArr10.length);
                    bArr10 = new byte[this.cipher.getDigestSize()];
                    i20++;
                    this.cipher.doFinal(bArr10, 0);
                }
                System.arraycopy(bArr10, 0, bArr9, i6 * i, i);
                i6++;
                i17 >>>= this.segmentSize;
                i18 += this.segmentSize;
            }
        } else if (this.segmentSize < 8) {
            int i21 = i / this.segmentSize;
            int i22 = (1 << this.segmentSize) - 1;
            byte[] bArr11 = new byte[i];
            int i23 = 0;
            int i24 = 0;
            int i26 = 0;
            while (i24 < i21) {
                int i27 = 0;
                long j = 0;
                while (i27 < this.segmentSize) {
                    j ^= (long) ((bArr8[i23] & 255) << (i27 << 3));
                    i23++;
                    i27++;
                }
                int i29 = 0;
                while (i29 < 8) {
                    int i30 = (int) (j & ((long) i22));
                    i26 += i30;
                    System.arraycopy(bArr6, i6 * i, bArr11, 0, i);
                    while (i30 < i22) {
                        this.cipher.update(bArr11, 0, bArr11.length);
                        bArr11 = new byte[this.cipher.getDigestSize()];
                        i30++;
                        this.cipher.doFinal(bArr11, 0);
                    }
                    System.arraycopy(bArr11, 0, bArr9, i6 * i, i);
                    i6++;
                    j >>>= this.segmentSize;
                    i29++;
                }
                i24++;
            }
            // The leftover bytes give (leftover × 8) / segmentSize chunks, rounded up; for 20 and
            // 3, two bytes give 16 bits and 6 chunks, making up the 54 of i2.
            int i31 = i % this.segmentSize;
            long j2 = 0;
            int i33 = 0;
            while (i33 < i31) {
                j2 ^= (long) ((bArr8[i23] & 255) << (i33 << 3));
                i23++;
                i33++;
            }
            int i36 = i31 << 3;
            int i34 = 0;
            while (i34 < i36) {
                int i37 = (int) (j2 & ((long) i22));
                i26 += i37;
                System.arraycopy(bArr6, i6 * i, bArr11, 0, i);
                while (i37 < i22) {
                    this.cipher.update(bArr11, 0, bArr11.length);
                    bArr11 = new byte[this.cipher.getDigestSize()];
                    i37++;
                    this.cipher.doFinal(bArr11, 0);
                }
                System.arraycopy(bArr11, 0, bArr9, i6 * i, i);
                i6++;
                j2 >>>= this.segmentSize;
                i34 += this.segmentSize;
            }
            int i38 = (i2 << this.segmentSize) - i26;
            int i39 = 0;
            while (i39 < bitLength) {
                int i41 = i38 & i22;
                System.arraycopy(bArr6, i6 * i, bArr11, 0, i);
                while (i41 < i22) {
                    this.cipher.update(bArr11, 0, bArr11.length);
                    bArr11 = new byte[this.cipher.getDigestSize()];
                    i41++;
                    this.cipher.doFinal(bArr11, 0);
                }
                System.arraycopy(bArr11, 0, bArr9, i6 * i, i);
                i6++;
                i38 >>>= this.segmentSize;
                i39 += this.segmentSize;
            }
        } else if (this.segmentSize < 57) {
            int i42 = (i << 3) - this.segmentSize;
            int i43 = (1 << this.segmentSize) - 1;
            byte[] bArr5 = new byte[i];
            // bit offset into the message digest
            int i44 = 0;
            int i7 = 0;
            // Runs while a full chunk fits; i42 is the last offset with segmentSize bits
            // remaining.
            while (i44 <= i42) {
                int i45 = i44 % 8;
                int i46 = ((i44 + this.segmentSize) + 7) >>> 3;
                int i47 = 0;
                long j3 = 0;
                for (int i48 = i44 >>> 3; i48 < i46; i48++) {
                    j3 ^= (long) ((bArr8[i48] & 255) << (i47 << 3));
                    i47++;
                }
                long j4 = ((long) i43) & (j3 >>> i45);
                i7 = (int) (((long) i7) + j4);
                System.arraycopy(bArr6, i6 * i, bArr5, 0, i);
                while (j4 < ((long) i43)) {
                    this.cipher.update(bArr5, 0, bArr5.length);
                    bArr5 = new byte[this.cipher.getDigestSize()];
                    this.cipher.doFinal(bArr5, 0);
                    j4++;
                }
                System.arraycopy(bArr5, 0, bArr9, i6 * i, i);
                i6++;
                i44 += this.segmentSize;
            }
            int i49 = i44 >>> 3;
            // Bits left after the last full chunk form one shorter chunk. Example: digest 20
            // bytes, segmentSize 12: offsets 0 to 144 give 13 chunks, and 4 bits remain in byte
            // 19, making up the 14 of i2.
            if (i49 < i) {
                int i50 = i44 % 8;
                long j6 = 0;
                int i51 = 0;
                while (i49 < i) {
                    j6 ^= (long) ((bArr8[i49] & 255) << (i51 << 3));
                    i51++;
                    i49++;
                }
                long j7 = ((long) i43) & (j6 >>> i50);
                i7 = (int) (((long) i7) + j7);
                System.arraycopy(bArr6, i6 * i, bArr5, 0, i);
                while (j7 < ((long) i43)) {
                    this.cipher.update(bArr5, 0, bArr5.length);
                    bArr5 = new byte[this.cipher.getDigestSize()];
                    this.cipher.doFinal(bArr5, 0);
                    j7++;
                }
                System.arraycopy(bArr5, 0, bArr9, i6 * i, i);
                i6++;
            }
            int i53 = (i2 << this.segmentSize) - i7;
            int i54 = 0;
            while (i54 < bitLength) {
                long j9 = ((long) i43) & ((long) i53);
                System.arraycopy(bArr6, i6 * i, bArr5, 0, i);
                while (j9 < ((long) i43)) {
                    this.cipher.update(bArr5, 0, bArr5.length);
                    bArr5 = new byte[this.cipher.getDigestSize()];
                    this.cipher.doFinal(bArr5, 0);
                    j9++;
                }
                System.arraycopy(bArr5, 0, bArr9, i6 * i, i);
                i6++;
                i53 >>>= this.segmentSize;
                i54 += this.segmentSize;
            }
        }
        byte[] bArr12 = new byte[i];
        // The concatenated chain ends are hashed once, and that digest is the return value.
        this.cipher.update(bArr9, 0, bArr9.length);
        byte[] bArr13 = new byte[this.cipher.getDigestSize()];
        this.cipher.doFinal(bArr13, 0);
        return bArr13;
    }

    // Smallest n >= 1 such that 2^n >= i.
    public int bitLength(int i) {
        // Example: for 641 the loop stops at 1024 = 2^10 and returns 10; any input of 2 or less
        // returns 1.
        int i2 = 1;
        int i3 = 2;
        while (i3 < i) {
            i2++;
            i3 <<= 1;
        }
        return i2;
    }

    // Decodes a string masked with two alternating XOR keys.
    public static String unscramble(Object obj) {
        // Walks from the last character backwards: the last is XORed with 13, the one before with
        // '^', alternately, so index 0 uses 13 for odd lengths and '^' for even ones. A non-String
        // argument fails the cast, and null fails on length().
        String str = (String) obj;
        char[] cArr = new char[str.length()];
        int length = str.length() - 1;
        while (length >= 0) {
            int charAt = str.charAt(length);
            int i = length - 1;
            cArr[length] = (char) (charAt ^ 13);
            if (i < 0) {
                break;
            }
            length = i - 1;
            cArr[i] = (char) (str.charAt(i) ^ '^');
        }
        return new String(cArr);
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decode(String text) {
        return text;
    }
}
