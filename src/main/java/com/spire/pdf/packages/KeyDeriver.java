/*
 * Expands two salts and a fixed 64-byte seed into the requested number of bytes, using the
 * HashAlgorithm that LK returns for hashAlgorithmName and an iteration count. Callers set the
 * name, both salts and the iteration count, then call one of the three derive methods; these
 * differ only in whether the seed is all ones, all twos or all threes. deriveBytes builds a key
 * buffer from both salts and produces one digest per output block. It copies each digest into the
 * result and folds it back into the key buffer with addWithCarry before the next block.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Security.Cryptography.HashAlgorithm;

public class KeyDeriver {
    private String hashAlgorithmName;
    private byte[] userSalt;
    private byte[] ownerSalt;
    private int iterations;
    /**
     * Each seed is 64 bytes, the same width as the key slices and as the block that deriveBytes
     * adds into them.
     */
    private static byte[] onesSeed = new byte[] { 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1 };
    private static byte[] twosSeed = new byte[] { 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2 };
    private static byte[] threesSeed = new byte[] { 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3 };

    public KeyDeriver() {
    }

    public String getHashAlgorithmName() {
        return this.hashAlgorithmName;
    }

    /**
     * Returns a copy, and throws NullPointerException if no salt has been set or null was set.
     */
    public byte[] getUserSalt() {
        return this.userSalt.clone();
    }

    public int getIterations() {
        return this.iterations;
    }

    public void setHashAlgorithmName(final String s) {
        this.hashAlgorithmName = s;
    }

    public void setUserSalt(final byte[] salt) {
        if (salt != null) {
            this.userSalt = salt.clone();
        }
        else {
            this.userSalt = null;
        }
    }

    public void setIterations(final int iterations) {
        this.iterations = iterations;
    }

    public byte[] getOwnerSalt() {
        return this.ownerSalt.clone();
    }

    /**
     * Unlike setUserSalt, a null here becomes an empty array, and deriveBytes treats an empty
     * owner salt as absent.
     */
    public void setOwnerSalt(final byte[] salt) {
        if (salt == null) {
            this.ownerSalt = new byte[0];
        }
        else {
            this.ownerSalt = salt.clone();
        }
    }

    // Derives 'length' bytes from the seed and both salts, each salt repeated to a multiple of 64 bytes.
    private byte[] deriveBytes(final byte[] seed, final int length) {
        final HashAlgorithm algorithm = HashAlgorithm.LK(this.hashAlgorithmName);
        // One eighth of nAB(), rounded down, is the number of result bytes each block contributes.
        final int hashLength = algorithm.nAB() >> 3;
        final byte[] result = new byte[length];
        byte[] userBlock;
        if (this.userSalt != null && this.userSalt.length != 0) {
            // Repeats the salt up to the next multiple of 64 bytes. A 20-byte salt fills 64 bytes
            // as three full copies plus its first 4 bytes; a 70-byte salt fills 128.
            final byte[] expanded = new byte[(this.userSalt.length + 64 - 1) / 64 * 64];
            for (int i = 0, pos = 0; i != expanded.length; expanded[pos++] = this.userSalt[i++ % this.userSalt.length]) {}
            userBlock = expanded;
        }
        else {
            userBlock = new byte[0];
        }
        byte[] ownerBlock;
        if (this.ownerSalt != null && this.ownerSalt.length != 0) {
            final byte[] expanded = new byte[(this.ownerSalt.length + 64 - 1) / 64 * 64];
            for (int j = 0, pos = 0; j != expanded.length; expanded[pos++] = this.ownerSalt[j++ % this.ownerSalt.length]) {}
            ownerBlock = expanded;
        }
        else {
            ownerBlock = new byte[0];
        }
        // The key is the expanded user salt followed by the expanded owner salt, so its length is
        // a multiple of 64, as the slice loop below needs. When both salts are empty, the key is
        // empty and no slice is ever updated.
        final byte[] key = new byte[userBlock.length + ownerBlock.length];
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(userBlock), 0, ArrayBase2.asVector(key), 0, userBlock.length);
        ArrayUtils6.copyArrayRange(ArrayBase2.asVector(ownerBlock), 0, ArrayBase2.asVector(key), userBlock.length, ownerBlock.length);
        final byte[] block = new byte[64];
        int blockCount;
        int blockIndex;
        // blockCount is length divided by hashLength, rounded up. Length 40 with hashLength 20
        // gives 2 blocks; length 24 also gives 2, taking only 4 bytes from the last; length 0
        // gives no blocks and an empty result.
        for (blockCount = (length + hashLength - 1) / hashLength, blockIndex = 1; blockIndex <= blockCount; ++blockIndex) {
            algorithm.Kf(seed, 0, seed.length, seed, 0);
            algorithm.GF(key, 0, key.length);
            byte[] digest = algorithm.BGA();
            algorithm.ym();
            int round = 1;
            // The first digest counts as round 1, so an iterations value of 1 keeps it unchanged
            // and each further round passes it through mbB once more.
            while (round != this.iterations) {
                digest = algorithm.mbB(digest, 0, digest.length);
                ++round;
            }
            // Fills the 64-byte block by cycling through the digest: a 20-byte digest gives three
            // copies plus its first 4 bytes.
            for (int k = 0, pos = 0; k != block.length; ++pos) {
                block[pos] = digest[k++ % digest.length];
            }
            // Adds the block plus one to each 64-byte slice of the key, so the next block starts
            // from different key bytes.
            for (int part = 0; part != key.length / 64; ++part) {
                this.addWithCarry(key, part * 64, block);
            }
            if (blockIndex != blockCount) {
                // Non-last blocks copy the whole digest, which relies on its length equalling
                // hashLength. The last block copies only the bytes still missing.
                ArrayUtils6.copyArrayRange(ArrayBase2.asVector(digest), 0, ArrayBase2.asVector(result), (blockIndex - 1) * hashLength, digest.length);
            }
            else {
                ArrayUtils6.copyArrayRange(ArrayBase2.asVector(digest), 0, ArrayBase2.asVector(result), (blockIndex - 1) * hashLength, result.length - (blockIndex - 1) * hashLength);
            }
        }
        return result;
    }

    // Adds block + 1 to the slice of target starting at offset, big-endian with carry.
    private void addWithCarry(final byte[] target, final int offset, final byte[] block) {
        // Starts at the last byte with the extra 1 folded in. Block byte 0xFF and target byte 0x01
        // sum to 0x101, which stores 0x01 and carries 1 leftward. A carry out of the first byte is
        // dropped, so with a 64-byte block the slice wraps modulo 2^512.
        int sum = (0xFF & (block[block.length - 1] & 0xFF)) + (target[block.length + offset - 1] & 0xFF) + 1;
        target[block.length + offset - 1] = (byte)sum;
        int index = block.length - 2;
        int carry = sum >> 8;
        while (index >= 0) {
            final int total = carry + ((block[index] & 0xFF & 0xFF) + (target[offset + index] & 0xFF & 0xFF));
            target[offset + index] = (byte)total;
            index--;
            carry = total >> 8;
        }
    }

    public byte[] deriveWithOnesSeed(final int length) {
        return this.deriveBytes(KeyDeriver.onesSeed, length);
    }

    public byte[] deriveWithTwosSeed(final int length) {
        return this.deriveBytes(KeyDeriver.twosSeed, length);
    }

    public byte[] deriveWithThreesSeed(final int length) {
        return this.deriveBytes(KeyDeriver.threesSeed, length);
    }
}
