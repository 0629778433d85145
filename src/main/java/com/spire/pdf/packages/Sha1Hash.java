/*
 * Computes a 160-bit SHA-1 digest incrementally. hashCore accepts input in pieces of any size,
 * sends each complete 64-byte block to processBlock and keeps any leftover bytes in buffer.
 * hashFinal pads that leftover through padAndProcess and turns the five state words into bytes in
 * computeHash. The state words, the count of processed bytes and the leftover buffer persist
 * between calls, so one message must be fed through hashCore in order and finished with one
 * hashFinal, and initialize() must run again before the next message. All 32-bit arithmetic is
 * done in longs with explicit masking to the low 32 bits.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Collections.Generic.List;
import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

public class Sha1Hash extends HashAlgorithm
{

    /**
     * Bytes per compression block. hashCore consumes input in multiples of it, and padAndProcess
     * produces either one or two blocks of this size.
     */
    private static final int BLOCK_SIZE = 64;

    /**
     * Five chaining words of the running digest. Each word is held in a long whose bits above 32
     * may be set after the additions in processBlock, so every reader masks with 0xFFFFFFFFL
     * before use. The constructor's call to initialize() replaces this initial array with a fresh
     * one holding the same values.
     */
    private long[] hashState = new long[]{0x67452301L, 0xefcdab89L, 0x98badcfeL, 0x10325476L, 0xc3d2e1f0L};

    /**
     * Number of input bytes already compressed. hashCore raises it only in steps of BLOCK_SIZE, so
     * it stays a multiple of 64. padAndProcess adds the still-buffered bytes when it computes the
     * message length.
     */
    private long totalBytes;

    /**
     * Count of bytes waiting in buffer, always between 0 and 63. A full block is compressed at
     * once and never left here.
     */
    private int bufferedBytes;

    /**
     * Holds the trailing partial block between hashCore calls and is the input to hashFinal. Its
     * length is BLOCK_SIZE, set by initialize().
     */
    private byte[] buffer;

    /**
     * The constructor reports a 160-bit digest size, which matches the 20 bytes that computeHash
     * emits (five 4-byte words). It also calls initialize() so that buffer is allocated before the
     * first hashCore.
     */
    public Sha1Hash()
    {
        HashSizeValue = 160;
        initialize();
    }

    /**
     * Converts numWords 32-bit values, starting at words[offset], into big-endian bytes, four per
     * word, as boxed Byte objects. Only the low 32 bits of each long are used, so carry bits left
     * in hashState are dropped here. For example, 0x01020304 becomes {1, 2, 3, 4}.
     */
    private static Byte[] wordsToBytes(long[] words, int offset, int numWords) {
        // Rejects a range that would read past the end of words.
        if (numWords + offset > words.length) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        else if (numWords > 0x1fffffff){
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }
        Byte[] bytes = new Byte[numWords * 4];
        // j walks the source words, and (j - offset) * 4 is the start of that word's four output
        // bytes.
        for (int j = offset; j < offset + numWords; j++) {
            int k = 0;
            for (int l = 0; l < 4; l++) {
                // Pass l writes byte 3 - l from shift k * 8 (k equals l), so the least significant
                // byte lands last, giving big-endian order.
                bytes[(3 - l) + (j - offset) * 4] = (byte) ((words[j] & 0xFFFFFFFFL) >> k * 8);
                k++;
            }
        }

        return bytes;
    }

    /**
     * Runs the 80-round compression on the 64 bytes at block[offset] and adds the result into
     * hashState. The rounds are unrolled: aN is the new first working word after round N, and cN
     * is the rotated word that becomes the third working word. Round N therefore sees (aN-1, aN-2,
     * cN-1, cN-2, cN-3) in the roles the code names a, b, c, d, e at round 0.
     */
    private void processBlock(byte[] block, int offset)  {
        // Message schedule: the first 16 entries are the block's words, and the other 64 are
        // derived below.
        long[] w = new long[80];
        long a = hashState[0];
        long b = hashState[1];
        long c = hashState[2];
        long d = hashState[3];
        long e = hashState[4];
        // Reads the block as sixteen big-endian 32-bit words. The caller must supply at least 64
        // bytes from offset, or bytesToWords throws.
        long[] words = bytesToWords(block, offset, BLOCK_SIZE);

        System.arraycopy(words, 0, w, 0, words.length);
        // Each later schedule word is the XOR of the words 3, 8, 14 and 16 positions back, rotated
        // left by one bit.
        for (int i = 16; i < 80; i++) {
            long tmp = ((w[i-16] & 0xFFFFFFFFL) ^ (w[i-14] & 0xFFFFFFFFL) ^ (w[i-8] & 0xFFFFFFFFL) ^ (w[i-3] & 0xFFFFFFFFL));
            // Rotate left by 1 within 32 bits: the top bit moves to bit 0 and the shifted value is
            // masked so bit 32 is discarded.
            w[i] = ((tmp & 0xFFFFFFFFL) >> 31) | (tmp << 1 & 0xFFFFFFFFL);
        }
        // Round 0 sums e, a rotated left by 5, d ^ (b & (c ^ d)) (each bit taken from c where b is
        // 1 and from d where b is 0), the first-stage constant, and w[0]. The sum can exceed 32
        // bits and is masked wherever it is read later.
        long a0 = (e & 0xFFFFFFFFL) + ((((a << 5) & 0xFFFFFFFFL) | ((a & 0xFFFFFFFFL) >> 27)) + (((d & 0xFFFFFFFFL) ^ ((b & 0xFFFFFFFFL) & ((c & 0xFFFFFFFFL) ^ (d & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[0] & 0xFFFFFFFFL));
        // Rotates b left by 30 (the same as right by 2) and masks to 32 bits. This cN value serves
        // as the third working word in the next round.
        long c0 = ((b & 0xFFFFFFFFL) >> 2) | ((b << 30) & 0xFFFFFFFFL);
        // From round 1 on, the previous round's outputs fill the roles: a0 is rotated by 5, the
        // untouched a becomes the second word, c0 and c become the third and fourth, and d becomes
        // the added fifth word.
        long a1 = (d & 0xFFFFFFFFL) + ((((a0 << 5) & 0xFFFFFFFFL) | ((a0 & 0xFFFFFFFFL) >> 27)) + (((c & 0xFFFFFFFFL) ^ ((a & 0xFFFFFFFFL) & ((c0 & 0xFFFFFFFFL) ^ (c & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[1] & 0xFFFFFFFFL));
        long c1 = ((a & 0xFFFFFFFFL) >> 2) | ((a << 30) & 0xFFFFFFFFL);
        long a2 = (c & 0xFFFFFFFFL) + ((((a1 << 5) & 0xFFFFFFFFL) | ((a1 & 0xFFFFFFFFL) >> 27)) + (((c0 & 0xFFFFFFFFL) ^ ((a0 & 0xFFFFFFFFL) & ((c1 & 0xFFFFFFFFL) ^ (c0 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[2] & 0xFFFFFFFFL));
        long c2 = ((a0 & 0xFFFFFFFFL) >> 2) | ((a0 << 30) & 0xFFFFFFFFL);
        long a3 = (c0 & 0xFFFFFFFFL) + ((((a2 << 5) & 0xFFFFFFFFL) | ((a2 & 0xFFFFFFFFL) >> 27)) + (((c1 & 0xFFFFFFFFL) ^ ((a1 & 0xFFFFFFFFL) & ((c2 & 0xFFFFFFFFL) ^ (c1 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[3] & 0xFFFFFFFFL));
        long c3 = ((a1 & 0xFFFFFFFFL) >> 2) | ((a1 << 30) & 0xFFFFFFFFL);
        long a4 = (c1 & 0xFFFFFFFFL) + ((((a3 << 5) & 0xFFFFFFFFL) | ((a3 & 0xFFFFFFFFL) >> 27)) + (((c2 & 0xFFFFFFFFL) ^ ((a2 & 0xFFFFFFFFL) & ((c3 & 0xFFFFFFFFL) ^ (c2 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[4] & 0xFFFFFFFFL));
        long c4 = ((a2 & 0xFFFFFFFFL) >> 2) | ((a2 << 30) & 0xFFFFFFFFL);
        long a5 = (c2 & 0xFFFFFFFFL) + ((((a4 << 5) & 0xFFFFFFFFL) | ((a4 & 0xFFFFFFFFL) >> 27)) + (((c3 & 0xFFFFFFFFL) ^ ((a3 & 0xFFFFFFFFL) & ((c4 & 0xFFFFFFFFL) ^ (c3 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[5] & 0xFFFFFFFFL));
        long c5 = ((a3 & 0xFFFFFFFFL) >> 2) | ((a3 << 30) & 0xFFFFFFFFL);
        long a6 = (c3 & 0xFFFFFFFFL) + ((((a5 << 5) & 0xFFFFFFFFL) | ((a5 & 0xFFFFFFFFL) >> 27)) + (((c4 & 0xFFFFFFFFL) ^ ((a4 & 0xFFFFFFFFL) & ((c5 & 0xFFFFFFFFL) ^ (c4 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[6] & 0xFFFFFFFFL));
        long c6 = ((a4 & 0xFFFFFFFFL) >> 2) | ((a4 << 30) & 0xFFFFFFFFL);
        long a7 = (c4 & 0xFFFFFFFFL) + ((((a6 << 5) & 0xFFFFFFFFL) | ((a6 & 0xFFFFFFFFL) >> 27)) + (((c5 & 0xFFFFFFFFL) ^ ((a5 & 0xFFFFFFFFL) & ((c6 & 0xFFFFFFFFL) ^ (c5 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[7] & 0xFFFFFFFFL));
        long c7 = ((a5 & 0xFFFFFFFFL) >> 2) | ((a5 << 30) & 0xFFFFFFFFL);
        long a8 = (c5 & 0xFFFFFFFFL) + ((((a7 << 5) & 0xFFFFFFFFL) | ((a7 & 0xFFFFFFFFL) >> 27)) + (((c6 & 0xFFFFFFFFL) ^ ((a6 & 0xFFFFFFFFL) & ((c7 & 0xFFFFFFFFL) ^ (c6 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[8] & 0xFFFFFFFFL));
        long c8 = ((a6 & 0xFFFFFFFFL) >> 2) | ((a6 << 30) & 0xFFFFFFFFL);
        long a9 = (c6 & 0xFFFFFFFFL) + ((((a8 << 5) & 0xFFFFFFFFL) | ((a8 & 0xFFFFFFFFL) >> 27)) + (((c7 & 0xFFFFFFFFL) ^ ((a7 & 0xFFFFFFFFL) & ((c8 & 0xFFFFFFFFL) ^ (c7 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[9] & 0xFFFFFFFFL));
        long c9 = ((a7 & 0xFFFFFFFFL) >> 2) | ((a7 << 30) & 0xFFFFFFFFL);
        long a10 = (c7 & 0xFFFFFFFFL) + ((((a9 << 5) & 0xFFFFFFFFL) | ((a9 & 0xFFFFFFFFL) >> 27)) + (((c8 & 0xFFFFFFFFL) ^ ((a8 & 0xFFFFFFFFL) & ((c9 & 0xFFFFFFFFL) ^ (c8 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[10] & 0xFFFFFFFFL));
        long c10 = ((a8 & 0xFFFFFFFFL) >> 2) | ((a8 << 30) & 0xFFFFFFFFL);
        long a11 = (c8 & 0xFFFFFFFFL) + ((((a10 << 5) & 0xFFFFFFFFL) | ((a10 & 0xFFFFFFFFL) >> 27)) + (((c9 & 0xFFFFFFFFL) ^ ((a9 & 0xFFFFFFFFL) & ((c10 & 0xFFFFFFFFL) ^ (c9 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[11] & 0xFFFFFFFFL));
        long c11 = ((a9 & 0xFFFFFFFFL) >> 2) | ((a9 << 30) & 0xFFFFFFFFL);
        long a12 = (c9 & 0xFFFFFFFFL) + ((((a11 << 5) & 0xFFFFFFFFL) | ((a11 & 0xFFFFFFFFL) >> 27)) + (((c10 & 0xFFFFFFFFL) ^ ((a10 & 0xFFFFFFFFL) & ((c11 & 0xFFFFFFFFL) ^ (c10 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[12] & 0xFFFFFFFFL));
        long c12 = ((a10 & 0xFFFFFFFFL) >> 2) | ((a10 << 30) & 0xFFFFFFFFL);
        long a13 = (c10 & 0xFFFFFFFFL) + ((((a12 << 5) & 0xFFFFFFFFL) | ((a12 & 0xFFFFFFFFL) >> 27)) + (((c11 & 0xFFFFFFFFL) ^ ((a11 & 0xFFFFFFFFL) & ((c12 & 0xFFFFFFFFL) ^ (c11 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[13] & 0xFFFFFFFFL));
        long c13 = ((a11 & 0xFFFFFFFFL) >> 2) | ((a11 << 30) & 0xFFFFFFFFL);
        long a14 = (c11 & 0xFFFFFFFFL) + ((((a13 << 5) & 0xFFFFFFFFL) | ((a13 & 0xFFFFFFFFL) >> 27)) + (((c12 & 0xFFFFFFFFL) ^ ((a12 & 0xFFFFFFFFL) & ((c13 & 0xFFFFFFFFL) ^ (c12 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[14] & 0xFFFFFFFFL));
        long c14 = ((a12 & 0xFFFFFFFFL) >> 2) | ((a12 << 30) & 0xFFFFFFFFL);
        long a15 = (c12 & 0xFFFFFFFFL) + ((((a14 << 5) & 0xFFFFFFFFL) | ((a14 & 0xFFFFFFFFL) >> 27)) + (((c13 & 0xFFFFFFFFL) ^ ((a13 & 0xFFFFFFFFL) & ((c14 & 0xFFFFFFFFL) ^ (c13 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[15] & 0xFFFFFFFFL));
        long c15 = ((a13 & 0xFFFFFFFFL) >> 2) | ((a13 << 30) & 0xFFFFFFFFL);
        long a16 = (c13 & 0xFFFFFFFFL) + ((((a15 << 5) & 0xFFFFFFFFL) | ((a15 & 0xFFFFFFFFL) >> 27)) + (((c14 & 0xFFFFFFFFL) ^ ((a14 & 0xFFFFFFFFL) & ((c15 & 0xFFFFFFFFL) ^ (c14 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[16] & 0xFFFFFFFFL));
        long c16 = ((a14 & 0xFFFFFFFFL) >> 2) | ((a14 << 30) & 0xFFFFFFFFL);
        long a17 = (c14 & 0xFFFFFFFFL) + ((((a16 << 5) & 0xFFFFFFFFL) | ((a16 & 0xFFFFFFFFL) >> 27)) + (((c15 & 0xFFFFFFFFL) ^ ((a15 & 0xFFFFFFFFL) & ((c16 & 0xFFFFFFFFL) ^ (c15 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[17] & 0xFFFFFFFFL));
        long c17 = ((a15 & 0xFFFFFFFFL) >> 2) | ((a15 << 30) & 0xFFFFFFFFL);
        long a18 = (c15 & 0xFFFFFFFFL) + ((((a17 << 5) & 0xFFFFFFFFL) | ((a17 & 0xFFFFFFFFL) >> 27)) + (((c16 & 0xFFFFFFFFL) ^ ((a16 & 0xFFFFFFFFL) & ((c17 & 0xFFFFFFFFL) ^ (c16 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[18] & 0xFFFFFFFFL));
        long c18 = ((a16 & 0xFFFFFFFFL) >> 2) | ((a16 << 30) & 0xFFFFFFFFL);
        long a19 = (c16 & 0xFFFFFFFFL) + ((((a18 << 5) & 0xFFFFFFFFL) | ((a18 & 0xFFFFFFFFL) >> 27)) + (((c17 & 0xFFFFFFFFL) ^ ((a17 & 0xFFFFFFFFL) & ((c18 & 0xFFFFFFFFL) ^ (c17 & 0xFFFFFFFFL)))) + 0x5a827999L) + (w[19] & 0xFFFFFFFFL));
        long c19 = ((a17 & 0xFFFFFFFFL) >> 2) | ((a17 << 30) & 0xFFFFFFFFL);
        // Rounds 20 to 39 replace the selection function with a plain XOR of the three middle
        // words and use the second stage constant.
        long a20 = (c17 & 0xFFFFFFFFL) + ((((a19 << 5) & 0xFFFFFFFFL) | ((a19 & 0xFFFFFFFFL) >> 27)) + (((a18 & 0xFFFFFFFFL) ^ (c19 & 0xFFFFFFFFL) ^ (c18 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[20] & 0xFFFFFFFFL));
        long c20 = ((a18 & 0xFFFFFFFFL) >> 2) | ((a18 << 30) & 0xFFFFFFFFL);
        long a21 = (c18 & 0xFFFFFFFFL) + ((((a20 << 5) & 0xFFFFFFFFL) | ((a20 & 0xFFFFFFFFL) >> 27)) + (((a19 & 0xFFFFFFFFL) ^ (c20 & 0xFFFFFFFFL) ^ (c19 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[21] & 0xFFFFFFFFL));
        long c21 = ((a19 & 0xFFFFFFFFL) >> 2) | ((a19 << 30) & 0xFFFFFFFFL);
        long a22 = (c19 & 0xFFFFFFFFL) + ((((a21 << 5) & 0xFFFFFFFFL) | ((a21 & 0xFFFFFFFFL) >> 27)) + (((a20 & 0xFFFFFFFFL) ^ (c21 & 0xFFFFFFFFL) ^ (c20 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[22] & 0xFFFFFFFFL));
        long c22 = ((a20 & 0xFFFFFFFFL) >> 2) | ((a20 << 30) & 0xFFFFFFFFL);
        long a23 = (c20 & 0xFFFFFFFFL) + ((((a22 << 5) & 0xFFFFFFFFL) | ((a22 & 0xFFFFFFFFL) >> 27)) + (((a21 & 0xFFFFFFFFL) ^ (c22 & 0xFFFFFFFFL) ^ (c21 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[23] & 0xFFFFFFFFL));
        long c23 = ((a21 & 0xFFFFFFFFL) >> 2) | ((a21 << 30) & 0xFFFFFFFFL);
        long a24 = (c21 & 0xFFFFFFFFL) + ((((a23 << 5) & 0xFFFFFFFFL) | ((a23 & 0xFFFFFFFFL) >> 27)) + (((a22 & 0xFFFFFFFFL) ^ (c23 & 0xFFFFFFFFL) ^ (c22 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[24] & 0xFFFFFFFFL));
        long c24 = ((a22 & 0xFFFFFFFFL) >> 2) | ((a22 << 30) & 0xFFFFFFFFL);
        long a25 = (c22 & 0xFFFFFFFFL) + ((((a24 << 5) & 0xFFFFFFFFL) | ((a24 & 0xFFFFFFFFL) >> 27)) + (((a23 & 0xFFFFFFFFL) ^ (c24 & 0xFFFFFFFFL) ^ (c23 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[25] & 0xFFFFFFFFL));
        long c25 = ((a23 & 0xFFFFFFFFL) >> 2) | ((a23 << 30) & 0xFFFFFFFFL);
        long a26 = (c23 & 0xFFFFFFFFL) + ((((a25 << 5) & 0xFFFFFFFFL) | ((a25 & 0xFFFFFFFFL) >> 27)) + (((a24 & 0xFFFFFFFFL) ^ (c25 & 0xFFFFFFFFL) ^ (c24 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[26] & 0xFFFFFFFFL));
        long c26 = ((a24 & 0xFFFFFFFFL) >> 2) | ((a24 << 30) & 0xFFFFFFFFL);
        long a27 = (c24 & 0xFFFFFFFFL) + ((((a26 << 5) & 0xFFFFFFFFL) | ((a26 & 0xFFFFFFFFL) >> 27)) + (((a25 & 0xFFFFFFFFL) ^ (c26 & 0xFFFFFFFFL) ^ (c25 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[27] & 0xFFFFFFFFL));
        long c27 = ((a25 & 0xFFFFFFFFL) >> 2) | ((a25 << 30) & 0xFFFFFFFFL);
        long a28 = (c25 & 0xFFFFFFFFL) + ((((a27 << 5) & 0xFFFFFFFFL) | ((a27 & 0xFFFFFFFFL) >> 27)) + (((a26 & 0xFFFFFFFFL) ^ (c27 & 0xFFFFFFFFL) ^ (c26 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[28] & 0xFFFFFFFFL));
        long c28 = ((a26 & 0xFFFFFFFFL) >> 2) | ((a26 << 30) & 0xFFFFFFFFL);
        long a29 = (c26 & 0xFFFFFFFFL) + ((((a28 << 5) & 0xFFFFFFFFL) | ((a28 & 0xFFFFFFFFL) >> 27)) + (((a27 & 0xFFFFFFFFL) ^ (c28 & 0xFFFFFFFFL) ^ (c27 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[29] & 0xFFFFFFFFL));
        long c29 = ((a27 & 0xFFFFFFFFL) >> 2) | ((a27 << 30) & 0xFFFFFFFFL);
        long a30 = (c27 & 0xFFFFFFFFL) + ((((a29 << 5) & 0xFFFFFFFFL) | ((a29 & 0xFFFFFFFFL) >> 27)) + (((a28 & 0xFFFFFFFFL) ^ (c29 & 0xFFFFFFFFL) ^ (c28 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[30] & 0xFFFFFFFFL));
        long c30 = ((a28 & 0xFFFFFFFFL) >> 2) | ((a28 << 30) & 0xFFFFFFFFL);
        long a31 = (c28 & 0xFFFFFFFFL) + ((((a30 << 5) & 0xFFFFFFFFL) | ((a30 & 0xFFFFFFFFL) >> 27)) + (((a29 & 0xFFFFFFFFL) ^ (c30 & 0xFFFFFFFFL) ^ (c29 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[31] & 0xFFFFFFFFL));
        long c31 = ((a29 & 0xFFFFFFFFL) >> 2) | ((a29 << 30) & 0xFFFFFFFFL);
        long a32 = (c29 & 0xFFFFFFFFL) + ((((a31 << 5) & 0xFFFFFFFFL) | ((a31 & 0xFFFFFFFFL) >> 27)) + (((a30 & 0xFFFFFFFFL) ^ (c31 & 0xFFFFFFFFL) ^ (c30 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[32] & 0xFFFFFFFFL));
        long c32 = ((a30 & 0xFFFFFFFFL) >> 2) | ((a30 << 30) & 0xFFFFFFFFL);
        long a33 = (c30 & 0xFFFFFFFFL) + ((((a32 << 5) & 0xFFFFFFFFL) | ((a32 & 0xFFFFFFFFL) >> 27)) + (((a31 & 0xFFFFFFFFL) ^ (c32 & 0xFFFFFFFFL) ^ (c31 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[33] & 0xFFFFFFFFL));
        long c33 = ((a31 & 0xFFFFFFFFL) >> 2) | ((a31 << 30) & 0xFFFFFFFFL);
        long a34 = (c31 & 0xFFFFFFFFL) + ((((a33 << 5) & 0xFFFFFFFFL) | ((a33 & 0xFFFFFFFFL) >> 27)) + (((a32 & 0xFFFFFFFFL) ^ (c33 & 0xFFFFFFFFL) ^ (c32 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[34] & 0xFFFFFFFFL));
        long c34 = ((a32 & 0xFFFFFFFFL) >> 2) | ((a32 << 30) & 0xFFFFFFFFL);
        long a35 = (c32 & 0xFFFFFFFFL) + ((((a34 << 5) & 0xFFFFFFFFL) | ((a34 & 0xFFFFFFFFL) >> 27)) + (((a33 & 0xFFFFFFFFL) ^ (c34 & 0xFFFFFFFFL) ^ (c33 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[35] & 0xFFFFFFFFL));
        long c35 = ((a33 & 0xFFFFFFFFL) >> 2) | ((a33 << 30) & 0xFFFFFFFFL);
        long a36 = (c33 & 0xFFFFFFFFL) + ((((a35 << 5) & 0xFFFFFFFFL) | ((a35 & 0xFFFFFFFFL) >> 27)) + (((a34 & 0xFFFFFFFFL) ^ (c35 & 0xFFFFFFFFL) ^ (c34 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[36] & 0xFFFFFFFFL));
        long c36 = ((a34 & 0xFFFFFFFFL) >> 2) | ((a34 << 30) & 0xFFFFFFFFL);
        long a37 = (c34 & 0xFFFFFFFFL) + ((((a36 << 5) & 0xFFFFFFFFL) | ((a36 & 0xFFFFFFFFL) >> 27)) + (((a35 & 0xFFFFFFFFL) ^ (c36 & 0xFFFFFFFFL) ^ (c35 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[37] & 0xFFFFFFFFL));
        long c37 = ((a35 & 0xFFFFFFFFL) >> 2) | ((a35 << 30) & 0xFFFFFFFFL);
        long a38 = (c35 & 0xFFFFFFFFL) + ((((a37 << 5) & 0xFFFFFFFFL) | ((a37 & 0xFFFFFFFFL) >> 27)) + (((a36 & 0xFFFFFFFFL) ^ (c37 & 0xFFFFFFFFL) ^ (c36 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[38] & 0xFFFFFFFFL));
        long c38 = ((a36 & 0xFFFFFFFFL) >> 2) | ((a36 << 30) & 0xFFFFFFFFL);
        long a39 = (c36 & 0xFFFFFFFFL) + ((((a38 << 5) & 0xFFFFFFFFL) | ((a38 & 0xFFFFFFFFL) >> 27)) + (((a37 & 0xFFFFFFFFL) ^ (c38 & 0xFFFFFFFFL) ^ (c37 & 0xFFFFFFFFL)) + 0x6ed9eba1L) + (w[39] & 0xFFFFFFFFL));
        long c39 = ((a37 & 0xFFFFFFFFL) >> 2) | ((a37 << 30) & 0xFFFFFFFFL);
        // Rounds 40 to 59 use the bitwise majority of the three middle words, (x & y) | (z & (x |
        // y)): a bit is 1 when at least two inputs have it set.
        long a40 = (c37 & 0xFFFFFFFFL) + ((((a39 << 5) & 0xFFFFFFFFL) | ((a39 & 0xFFFFFFFFL) >> 27)) + ((((a38 & 0xFFFFFFFFL) & (c39 & 0xFFFFFFFFL)) | ((c38 & 0xFFFFFFFFL) & ((a38 & 0xFFFFFFFFL) | (c39 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[40] & 0xFFFFFFFFL));
        long c40 = ((a38 & 0xFFFFFFFFL) >> 2) | ((a38 << 30) & 0xFFFFFFFFL);
        long a41 = (c38 & 0xFFFFFFFFL) + ((((a40 << 5) & 0xFFFFFFFFL) | ((a40 & 0xFFFFFFFFL) >> 27)) + ((((a39 & 0xFFFFFFFFL) & (c40 & 0xFFFFFFFFL)) | ((c39 & 0xFFFFFFFFL) & ((a39 & 0xFFFFFFFFL) | (c40 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[41] & 0xFFFFFFFFL));
        long c41 = ((a39 & 0xFFFFFFFFL) >> 2) | ((a39 << 30) & 0xFFFFFFFFL);
        long a42 = (c39 & 0xFFFFFFFFL) + ((((a41 << 5) & 0xFFFFFFFFL) | ((a41 & 0xFFFFFFFFL) >> 27)) + ((((a40 & 0xFFFFFFFFL) & (c41 & 0xFFFFFFFFL)) | ((c40 & 0xFFFFFFFFL) & ((a40 & 0xFFFFFFFFL) | (c41 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[42] & 0xFFFFFFFFL));
        long c42 = ((a40 & 0xFFFFFFFFL) >> 2) | ((a40 << 30) & 0xFFFFFFFFL);
        long a43 = (c40 & 0xFFFFFFFFL) + ((((a42 << 5) & 0xFFFFFFFFL) | ((a42 & 0xFFFFFFFFL) >> 27)) + ((((a41 & 0xFFFFFFFFL) & (c42 & 0xFFFFFFFFL)) | ((c41 & 0xFFFFFFFFL) & ((a41 & 0xFFFFFFFFL) | (c42 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[43] & 0xFFFFFFFFL));
        long c43 = ((a41 & 0xFFFFFFFFL) >> 2) | ((a41 << 30) & 0xFFFFFFFFL);
        long a44 = (c41 & 0xFFFFFFFFL) + ((((a43 << 5) & 0xFFFFFFFFL) | ((a43 & 0xFFFFFFFFL) >> 27)) + ((((a42 & 0xFFFFFFFFL) & (c43 & 0xFFFFFFFFL)) | ((c42 & 0xFFFFFFFFL) & ((a42 & 0xFFFFFFFFL) | (c43 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[44] & 0xFFFFFFFFL));
        long c44 = ((a42 & 0xFFFFFFFFL) >> 2) | ((a42 << 30) & 0xFFFFFFFFL);
        long a45 = (c42 & 0xFFFFFFFFL) + ((((a44 << 5) & 0xFFFFFFFFL) | ((a44 & 0xFFFFFFFFL) >> 27)) + ((((a43 & 0xFFFFFFFFL) & (c44 & 0xFFFFFFFFL)) | ((c43 & 0xFFFFFFFFL) & ((a43 & 0xFFFFFFFFL) | (c44 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[45] & 0xFFFFFFFFL));
        long c45 = ((a43 & 0xFFFFFFFFL) >> 2) | ((a43 << 30) & 0xFFFFFFFFL);
        long a46 = (c43 & 0xFFFFFFFFL) + ((((a45 << 5) & 0xFFFFFFFFL) | ((a45 & 0xFFFFFFFFL) >> 27)) + ((((a44 & 0xFFFFFFFFL) & (c45 & 0xFFFFFFFFL)) | ((c44 & 0xFFFFFFFFL) & ((a44 & 0xFFFFFFFFL) | (c45 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[46] & 0xFFFFFFFFL));
        long c46 = ((a44 & 0xFFFFFFFFL) >> 2) | ((a44 << 30) & 0xFFFFFFFFL);
        long a47 = (c44 & 0xFFFFFFFFL) + ((((a46 << 5) & 0xFFFFFFFFL) | ((a46 & 0xFFFFFFFFL) >> 27)) + ((((a45 & 0xFFFFFFFFL) & (c46 & 0xFFFFFFFFL)) | ((c45 & 0xFFFFFFFFL) & ((a45 & 0xFFFFFFFFL) | (c46 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[47] & 0xFFFFFFFFL));
        long c47 = ((a45 & 0xFFFFFFFFL) >> 2) | ((a45 << 30) & 0xFFFFFFFFL);
        long a48 = (c45 & 0xFFFFFFFFL) + ((((a47 << 5) & 0xFFFFFFFFL) | ((a47 & 0xFFFFFFFFL) >> 27)) + ((((a46 & 0xFFFFFFFFL) & (c47 & 0xFFFFFFFFL)) | ((c46 & 0xFFFFFFFFL) & ((a46 & 0xFFFFFFFFL) | (c47 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[48] & 0xFFFFFFFFL));
        long c48 = ((a46 & 0xFFFFFFFFL) >> 2) | ((a46 << 30) & 0xFFFFFFFFL);
        long a49 = (c46 & 0xFFFFFFFFL) + ((((a48 << 5) & 0xFFFFFFFFL) | ((a48 & 0xFFFFFFFFL) >> 27)) + ((((a47 & 0xFFFFFFFFL) & (c48 & 0xFFFFFFFFL)) | ((c47 & 0xFFFFFFFFL) & ((a47 & 0xFFFFFFFFL) | (c48 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[49] & 0xFFFFFFFFL));
        long c49 = ((a47 & 0xFFFFFFFFL) >> 2) | ((a47 << 30) & 0xFFFFFFFFL);
        long a50 = (c47 & 0xFFFFFFFFL) + ((((a49 << 5) & 0xFFFFFFFFL) | ((a49 & 0xFFFFFFFFL) >> 27)) + ((((a48 & 0xFFFFFFFFL) & (c49 & 0xFFFFFFFFL)) | ((c48 & 0xFFFFFFFFL) & ((a48 & 0xFFFFFFFFL) | (c49 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[50] & 0xFFFFFFFFL));
        long c50 = ((a48 & 0xFFFFFFFFL) >> 2) | ((a48 << 30) & 0xFFFFFFFFL);
        long a51 = (c48 & 0xFFFFFFFFL) + ((((a50 << 5) & 0xFFFFFFFFL) | ((a50 & 0xFFFFFFFFL) >> 27)) + ((((a49 & 0xFFFFFFFFL) & (c50 & 0xFFFFFFFFL)) | ((c49 & 0xFFFFFFFFL) & ((a49 & 0xFFFFFFFFL) | (c50 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[51] & 0xFFFFFFFFL));
        long c51 = ((a49 & 0xFFFFFFFFL) >> 2) | ((a49 << 30) & 0xFFFFFFFFL);
        long a52 = (c49 & 0xFFFFFFFFL) + ((((a51 << 5) & 0xFFFFFFFFL) | ((a51 & 0xFFFFFFFFL) >> 27)) + ((((a50 & 0xFFFFFFFFL) & (c51 & 0xFFFFFFFFL)) | ((c50 & 0xFFFFFFFFL) & ((a50 & 0xFFFFFFFFL) | (c51 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[52] & 0xFFFFFFFFL));
        long c52 = ((a50 & 0xFFFFFFFFL) >> 2) | ((a50 << 30) & 0xFFFFFFFFL);
        long a53 = (c50 & 0xFFFFFFFFL) + ((((a52 << 5) & 0xFFFFFFFFL) | ((a52 & 0xFFFFFFFFL) >> 27)) + ((((a51 & 0xFFFFFFFFL) & (c52 & 0xFFFFFFFFL)) | ((c51 & 0xFFFFFFFFL) & ((a51 & 0xFFFFFFFFL) | (c52 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[53] & 0xFFFFFFFFL));
        long c53 = ((a51 & 0xFFFFFFFFL) >> 2) | ((a51 << 30) & 0xFFFFFFFFL);
        long a54 = (c51 & 0xFFFFFFFFL) + ((((a53 << 5) & 0xFFFFFFFFL) | ((a53 & 0xFFFFFFFFL) >> 27)) + ((((a52 & 0xFFFFFFFFL) & (c53 & 0xFFFFFFFFL)) | ((c52 & 0xFFFFFFFFL) & ((a52 & 0xFFFFFFFFL) | (c53 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[54] & 0xFFFFFFFFL));
        long c54 = ((a52 & 0xFFFFFFFFL) >> 2) | ((a52 << 30) & 0xFFFFFFFFL);
        long a55 = (c52 & 0xFFFFFFFFL) + ((((a54 << 5) & 0xFFFFFFFFL) | ((a54 & 0xFFFFFFFFL) >> 27)) + ((((a53 & 0xFFFFFFFFL) & (c54 & 0xFFFFFFFFL)) | ((c53 & 0xFFFFFFFFL) & ((a53 & 0xFFFFFFFFL) | (c54 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[55] & 0xFFFFFFFFL));
        long c55 = ((a53 & 0xFFFFFFFFL) >> 2) | ((a53 << 30) & 0xFFFFFFFFL);
        long a56 = (c53 & 0xFFFFFFFFL) + ((((a55 << 5) & 0xFFFFFFFFL) | ((a55 & 0xFFFFFFFFL) >> 27)) + ((((a54 & 0xFFFFFFFFL) & (c55 & 0xFFFFFFFFL)) | ((c54 & 0xFFFFFFFFL) & ((a54 & 0xFFFFFFFFL) | (c55 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[56] & 0xFFFFFFFFL));
        long c56 = ((a54 & 0xFFFFFFFFL) >> 2) | ((a54 << 30) & 0xFFFFFFFFL);
        long a57 = (c54 & 0xFFFFFFFFL) + ((((a56 << 5) & 0xFFFFFFFFL) | ((a56 & 0xFFFFFFFFL) >> 27)) + ((((a55 & 0xFFFFFFFFL) & (c56 & 0xFFFFFFFFL)) | ((c55 & 0xFFFFFFFFL) & ((a55 & 0xFFFFFFFFL) | (c56 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[57] & 0xFFFFFFFFL));
        long c57 = ((a55 & 0xFFFFFFFFL) >> 2) | ((a55 << 30) & 0xFFFFFFFFL);
        long a58 = (c55 & 0xFFFFFFFFL) + ((((a57 << 5) & 0xFFFFFFFFL) | ((a57 & 0xFFFFFFFFL) >> 27)) + ((((a56 & 0xFFFFFFFFL) & (c57 & 0xFFFFFFFFL)) | ((c56 & 0xFFFFFFFFL) & ((a56 & 0xFFFFFFFFL) | (c57 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[58] & 0xFFFFFFFFL));
        long c58 = ((a56 & 0xFFFFFFFFL) >> 2) | ((a56 << 30) & 0xFFFFFFFFL);
        long a59 = (c56 & 0xFFFFFFFFL) + ((((a58 << 5) & 0xFFFFFFFFL) | ((a58 & 0xFFFFFFFFL) >> 27)) + ((((a57 & 0xFFFFFFFFL) & (c58 & 0xFFFFFFFFL)) | ((c57 & 0xFFFFFFFFL) & ((a57 & 0xFFFFFFFFL) | (c58 & 0xFFFFFFFFL)))) + 0x8f1bbcdcL) + (w[59] & 0xFFFFFFFFL));
        long c59 = ((a57 & 0xFFFFFFFFL) >> 2) | ((a57 << 30) & 0xFFFFFFFFL);
        // Rounds 60 to 79 go back to the XOR function, with the fourth stage constant.
        long a60 = (c57 & 0xFFFFFFFFL) + ((((a59 << 5) & 0xFFFFFFFFL) | ((a59 & 0xFFFFFFFFL) >> 27)) + (((a58 & 0xFFFFFFFFL) ^ (c59 & 0xFFFFFFFFL) ^ (c58 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[60] & 0xFFFFFFFFL));
        long c60 = ((a58 & 0xFFFFFFFFL) >> 2) | ((a58 << 30) & 0xFFFFFFFFL);
        long a61 = (c58 & 0xFFFFFFFFL) + ((((a60 << 5) & 0xFFFFFFFFL) | ((a60 & 0xFFFFFFFFL) >> 27)) + (((a59 & 0xFFFFFFFFL) ^ (c60 & 0xFFFFFFFFL) ^ (c59 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[61] & 0xFFFFFFFFL));
        long c61 = ((a59 & 0xFFFFFFFFL) >> 2) | ((a59 << 30) & 0xFFFFFFFFL);
        long a62 = (c59 & 0xFFFFFFFFL) + ((((a61 << 5) & 0xFFFFFFFFL) | ((a61 & 0xFFFFFFFFL) >> 27)) + (((a60 & 0xFFFFFFFFL) ^ (c61 & 0xFFFFFFFFL) ^ (c60 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[62] & 0xFFFFFFFFL));
        long c62 = ((a60 & 0xFFFFFFFFL) >> 2) | ((a60 << 30) & 0xFFFFFFFFL);
        long a63 = (c60 & 0xFFFFFFFFL) + ((((a62 << 5) & 0xFFFFFFFFL) | ((a62 & 0xFFFFFFFFL) >> 27)) + (((a61 & 0xFFFFFFFFL) ^ (c62 & 0xFFFFFFFFL) ^ (c61 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[63] & 0xFFFFFFFFL));
        long c63 = ((a61 & 0xFFFFFFFFL) >> 2) | ((a61 << 30) & 0xFFFFFFFFL);
        long a64 = (c61 & 0xFFFFFFFFL) + ((((a63 << 5) & 0xFFFFFFFFL) | ((a63 & 0xFFFFFFFFL) >> 27)) + (((a62 & 0xFFFFFFFFL) ^ (c63 & 0xFFFFFFFFL) ^ (c62 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[64] & 0xFFFFFFFFL));
        long c64 = ((a62 & 0xFFFFFFFFL) >> 2) | ((a62 << 30) & 0xFFFFFFFFL);
        long a65 = (c62 & 0xFFFFFFFFL) + ((((a64 << 5) & 0xFFFFFFFFL) | ((a64 & 0xFFFFFFFFL) >> 27)) + (((a63 & 0xFFFFFFFFL) ^ (c64 & 0xFFFFFFFFL) ^ (c63 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[65] & 0xFFFFFFFFL));
        long c65 = ((a63 & 0xFFFFFFFFL) >> 2) | ((a63 << 30) & 0xFFFFFFFFL);
        long a66 = (c63 & 0xFFFFFFFFL) + ((((a65 << 5) & 0xFFFFFFFFL) | ((a65 & 0xFFFFFFFFL) >> 27)) + (((a64 & 0xFFFFFFFFL) ^ (c65 & 0xFFFFFFFFL) ^ (c64 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[66] & 0xFFFFFFFFL));
        long c66 = ((a64 & 0xFFFFFFFFL) >> 2) | ((a64 << 30) & 0xFFFFFFFFL);
        long a67 = (c64 & 0xFFFFFFFFL) + ((((a66 << 5) & 0xFFFFFFFFL) | ((a66 & 0xFFFFFFFFL) >> 27)) + (((a65 & 0xFFFFFFFFL) ^ (c66 & 0xFFFFFFFFL) ^ (c65 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[67] & 0xFFFFFFFFL));
        long c67 = ((a65 & 0xFFFFFFFFL) >> 2) | ((a65 << 30) & 0xFFFFFFFFL);
        long a68 = (c65 & 0xFFFFFFFFL) + ((((a67 << 5) & 0xFFFFFFFFL) | ((a67 & 0xFFFFFFFFL) >> 27)) + (((a66 & 0xFFFFFFFFL) ^ (c67 & 0xFFFFFFFFL) ^ (c66 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[68] & 0xFFFFFFFFL));
        long c68 = ((a66 & 0xFFFFFFFFL) >> 2) | ((a66 << 30) & 0xFFFFFFFFL);
        long a69 = (c66 & 0xFFFFFFFFL) + ((((a68 << 5) & 0xFFFFFFFFL) | ((a68 & 0xFFFFFFFFL) >> 27)) + (((a67 & 0xFFFFFFFFL) ^ (c68 & 0xFFFFFFFFL) ^ (c67 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[69] & 0xFFFFFFFFL));
        long c69 = ((a67 & 0xFFFFFFFFL) >> 2) | ((a67 << 30) & 0xFFFFFFFFL);
        long a70 = (c67 & 0xFFFFFFFFL) + ((((a69 << 5) & 0xFFFFFFFFL) | ((a69 & 0xFFFFFFFFL) >> 27)) + (((a68 & 0xFFFFFFFFL) ^ (c69 & 0xFFFFFFFFL) ^ (c68 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[70] & 0xFFFFFFFFL));
        long c70 = ((a68 & 0xFFFFFFFFL) >> 2) | ((a68 << 30) & 0xFFFFFFFFL);
        long a71 = (c68 & 0xFFFFFFFFL) + ((((a70 << 5) & 0xFFFFFFFFL) | ((a70 & 0xFFFFFFFFL) >> 27)) + (((a69 & 0xFFFFFFFFL) ^ (c70 & 0xFFFFFFFFL) ^ (c69 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[71] & 0xFFFFFFFFL));
        long c71 = ((a69 & 0xFFFFFFFFL) >> 2) | ((a69 << 30) & 0xFFFFFFFFL);
        long a72 = (c69 & 0xFFFFFFFFL) + ((((a71 << 5) & 0xFFFFFFFFL) | ((a71 & 0xFFFFFFFFL) >> 27)) + (((a70 & 0xFFFFFFFFL) ^ (c71 & 0xFFFFFFFFL) ^ (c70 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[72] & 0xFFFFFFFFL));
        long c72 = ((a70 & 0xFFFFFFFFL) >> 2) | ((a70 << 30) & 0xFFFFFFFFL);
        long a73 = (c70 & 0xFFFFFFFFL) + ((((a72 << 5) & 0xFFFFFFFFL) | ((a72 & 0xFFFFFFFFL) >> 27)) + (((a71 & 0xFFFFFFFFL) ^ (c72 & 0xFFFFFFFFL) ^ (c71 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[73] & 0xFFFFFFFFL));
        long c73 = ((a71 & 0xFFFFFFFFL) >> 2) | ((a71 << 30) & 0xFFFFFFFFL);
        long a74 = (c71 & 0xFFFFFFFFL) + ((((a73 << 5) & 0xFFFFFFFFL) | ((a73 & 0xFFFFFFFFL) >> 27)) + (((a72 & 0xFFFFFFFFL) ^ (c73 & 0xFFFFFFFFL) ^ (c72 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[74] & 0xFFFFFFFFL));
        long c74 = ((a72 & 0xFFFFFFFFL) >> 2) | ((a72 << 30) & 0xFFFFFFFFL);
        long a75 = (c72 & 0xFFFFFFFFL) + ((((a74 << 5) & 0xFFFFFFFFL) | ((a74 & 0xFFFFFFFFL) >> 27)) + (((a73 & 0xFFFFFFFFL) ^ (c74 & 0xFFFFFFFFL) ^ (c73 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[75] & 0xFFFFFFFFL));
        long c75 = ((a73 & 0xFFFFFFFFL) >> 2) | ((a73 << 30) & 0xFFFFFFFFL);
        long a76 = (c73 & 0xFFFFFFFFL) + ((((a75 << 5) & 0xFFFFFFFFL) | ((a75 & 0xFFFFFFFFL) >> 27)) + (((a74 & 0xFFFFFFFFL) ^ (c75 & 0xFFFFFFFFL) ^ (c74 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[76] & 0xFFFFFFFFL));
        long c76 = ((a74 & 0xFFFFFFFFL) >> 2) | ((a74 << 30) & 0xFFFFFFFFL);
        long a77 = (c74 & 0xFFFFFFFFL) + ((((a76 << 5) & 0xFFFFFFFFL) | ((a76 & 0xFFFFFFFFL) >> 27)) + (((a75 & 0xFFFFFFFFL) ^ (c76 & 0xFFFFFFFFL) ^ (c75 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[77] & 0xFFFFFFFFL));
        long c77 = ((a75 & 0xFFFFFFFFL) >> 2) | ((a75 << 30) & 0xFFFFFFFFL);
        long a78 = (c75 & 0xFFFFFFFFL) + ((((a77 << 5) & 0xFFFFFFFFL) | ((a77 & 0xFFFFFFFFL) >> 27)) + (((a76 & 0xFFFFFFFFL) ^ (c77 & 0xFFFFFFFFL) ^ (c76 & 0xFFFFFFFFL)) + 0xca62c1d6L) + (w[78] & 0xFFFFFFFFL));
        long c78 = ((a76 & 0xFFFFFFFFL) >> 2) | ((a76 << 30) & 0xFFFFFFFFL);
        // Same sum as the other rounds, with the terms in a different order: w[79], rotated a78,
        // the XOR function with its constant, and the fifth word c76.
        long a79 = (w[79] & 0xFFFFFFFFL) + ((((a78 << 5) & 0xFFFFFFFFL) | ((a78 & 0xFFFFFFFFL) >> 27)) + (((a77 & 0xFFFFFFFFL) ^ (c78 & 0xFFFFFFFFL) ^ (c77 & 0xFFFFFFFFL)) + 0xca62c1d6L)) + (c76 & 0xFFFFFFFFL);
        // Each working word is added to its chaining word without masking the sum. The carry above
        // bit 32 stays in the long and is removed by the masks on the next read.
        hashState[0] = (a79 & 0xFFFFFFFFL) + (hashState[0] & 0xFFFFFFFFL);
        hashState[1] = (a78 & 0xFFFFFFFFL) + (hashState[1] & 0xFFFFFFFFL);
        // The third result is a77 rotated left by 30, computed inline because no c79 variable is
        // produced.
        hashState[2] = ((((a77 << 30) & 0xFFFFFFFFL) | ((a77 & 0xFFFFFFFFL) >> 2)) & 0xFFFFFFFFL) + (hashState[2] & 0xFFFFFFFFL);
        // After round 79 the fourth and fifth working words are c78 and c77. These five additions
        // finish the compression of this block.
        hashState[3] = (hashState[3] & 0xFFFFFFFFL) + (c78 & 0xFFFFFFFFL);
        hashState[4] = (c77 & 0xFFFFFFFFL) + (hashState[4] & 0xFFFFFFFFL);
    }

    /**
     * Reads numBytes bytes from bytes[offset] as big-endian 32-bit words, one per four bytes. For
     * example, the bytes 0x01 0x02 0x03 0x04 give 0x01020304. The length must be a multiple of 4
     * and stay within the array, otherwise IllegalArgumentException is thrown.
     */
    private static long[] bytesToWords(byte[] bytes, int offset, int numBytes) {
        if (numBytes + offset > bytes.length) {
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        } else if (numBytes % 4 != 0){
            throw new IllegalArgumentException("");
        }

        long words[] = new long[numBytes / 4];
        int i = 0;
        for (int j = 0; j < words.length; j++) {
                // Each byte is masked with 0xFF after widening, so a negative Java byte such as -1
                // contributes 0xFF instead of sign-extended ones. offset is the method's own copy
                // and advances by four per word.
                words[i++]
                        = ((((long) bytes[offset++]) & 0xFFL & 0xFFFFFFFFL) << 24)
                        |  ((((long) bytes[offset++]) & 0xFFL & 0xFFFFFFFFL) << 16)
                        |  ((((long) bytes[offset++]) & 0xFFL & 0xFFFFFFFFL) <<  8)
                        |  ( ((long) bytes[offset++]) & 0xFFL & 0xFFFFFFFFL);
        }
        return words;
    }

    /**
     * Writes each long as 8 big-endian bytes. padAndProcess uses it for the 64-bit message length
     * in bits. For example, a bit count of 24 becomes seven zero bytes followed by 0x18.
     */
    private static byte[] longsToBytes(long[] words, int offset, int numWords)
    {
        if (numWords + offset > words.length) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        else if (numWords > 0xfffffff){
            throw new IllegalArgumentException(MessageDecoder.decode(""));
        }
        byte[] bytes = new byte[numWords * 8];
        for (int j = offset; j < offset + numWords; j++) {
            int k = 0;
            for (int l = 0; l < 8; l++) {
                // The arithmetic shift moves byte k to the bottom. Index 7 - l places the most
                // significant byte first.
                bytes[(7 - l) + (j - offset) * 8] = (byte) (words[j] >> k * 8);
                k++;
            }
        }
        return bytes;
    }
    /**
     * Builds the final padded block or blocks from the numBytes leftover bytes and compresses
     * them. The layout is the data, a 0x80 byte, zero fill, and the total message length in bits
     * as 8 big-endian bytes at the very end. Because totalBytes is a multiple of 64 and numBytes
     * is below 64, the padded array is always 64 or 128 bytes long.
     */
    private void padAndProcess(byte[] buffer, int offset, int numBytes){
        int originalOffset = offset;
        int originalSize = numBytes;
        // Chooses the fill so the data plus 0x80 plus zeros ends 8 bytes short of a block
        // boundary. For example, with 3 leftover bytes padBytes is 53 and the array is 53 + 3 + 8
        // = 64 bytes.
        int padBytes = 56 - (int) ((totalBytes + numBytes) % BLOCK_SIZE);
        // If the data leaves fewer than 8 bytes for the length field, a whole extra block is
        // added. For example, 56 leftover bytes give 0, raised to 64, for a 128-byte array. With
        // 55 bytes, padBytes is 1 and the 0x80 byte fits in one block.
        if(padBytes < 1){
            padBytes += BLOCK_SIZE;
        }
        byte[] padded = new byte[padBytes + numBytes + 8];
        System.arraycopy(buffer, originalOffset, padded, 0, originalSize);
        // The 0x80 byte goes directly after the data. The new array is zero-filled, so the rest of
        // the fill needs no writing.
        padded[originalSize] = (byte) 0x80;
        // The length covers the compressed blocks plus these leftover bytes, in bits. For example,
        // 64 + 3 bytes give 536 bits.
        long bits = (totalBytes + originalSize) * 8;
        byte[] bytes = longsToBytes(new long[] { bits }, 0, 1);
        System.arraycopy(bytes, 0, padded, padded.length - 8, 8);
        processBlock(padded, 0);
        // A 128-byte padding needs its second block compressed too, after the first, so the
        // chaining state carries over.
        if(padded.length == 128){
            processBlock(padded, BLOCK_SIZE);
        }
    }

    /**
     * Finishes the digest from the leftover bytes, then serializes the five hashState words in
     * order as big-endian 4-byte groups, giving 20 bytes. It changes hashState, so a second call
     * without initialize() would compress more padding into an already finished state.
     */
    private byte[] computeHash(byte[] buffer, int offset, int numBytes){
        padAndProcess(buffer, offset, numBytes);
        List hash = new List();
        ArrayList hashBytes = new ArrayList();
        int j = 0;
        for(int i = 0; i < hashState.length; ++i){
            // Only the low 32 bits of each state word are emitted. wordsToBytes masks away the
            // carries left by processBlock's additions.
            Byte[] currentWord = wordsToBytes(new long[]{hashState[j]}, 0, 1);
            j++;
            hashBytes.addRange(currentWord);
            hash.addRange(currentWord);
        }
        // Both arguments come from hash, which holds the 20 collected Byte values. The result of
        // ArrayUtil.unboxBytes is returned as the digest.
        return ArrayUtil.unboxBytes(hash.toArray(), new byte[hash.toArray().length]);
    }

    @Override
    public void hashCore(byte[] array, int ibStart, int cbSize) {
        if (bufferedBytes > 0) {
            // If the new bytes still do not complete the pending block, they are only appended.
            // Equality falls through, so an exactly completed block is compressed immediately.
            if (cbSize < (BLOCK_SIZE - bufferedBytes)) {
                System.arraycopy(array, ibStart, buffer, bufferedBytes, cbSize);
                bufferedBytes += cbSize;
                return;
            }

            int remainingBytes = BLOCK_SIZE - bufferedBytes;
            System.arraycopy(array, ibStart, buffer, bufferedBytes, remainingBytes);

            processBlock(buffer, 0);
            // totalBytes rises only when a block is actually compressed, so padAndProcess can add
            // the buffered count without counting anything twice.
            totalBytes += BLOCK_SIZE;

            // The buffer is empty again, and the request is shifted past the bytes just used, so
            // the code below sees only the unconsumed part.
            bufferedBytes = 0;
            ibStart += remainingBytes;
            cbSize -= remainingBytes;
        }

        // The bound rounds cbSize down to a multiple of 64, so every block read from the caller's
        // array is complete.
        for (int i = 0; i < (cbSize - (cbSize % BLOCK_SIZE)); i += BLOCK_SIZE) {
            processBlock(array, ibStart + i);
            totalBytes += BLOCK_SIZE;
        }

        // If no tail remains, bufferedBytes is left as it is. It is already 0 here, either because
        // no bytes were pending or because it was reset above.
        int remainingBytes = cbSize % BLOCK_SIZE;
        if (remainingBytes != 0) {
            // The tail starts after the whole blocks, at ibStart + cbSize - remainingBytes, and is
            // copied to the start of buffer.
            System.arraycopy(array, cbSize - remainingBytes + ibStart, buffer, 0, remainingBytes);
            bufferedBytes = remainingBytes;
        }
    }

    @Override
    public byte[] hashFinal() {
        return computeHash(buffer, 0, bufferedBytes);
    }

    @Override
    public void initialize() {
        hashState = new long[]{0x67452301L, 0xefcdab89L, 0x98badcfeL, 0x10325476L, 0xc3d2e1f0L};
        totalBytes = 0;
        bufferedBytes = 0;
        buffer = new byte[BLOCK_SIZE];
    }
}
