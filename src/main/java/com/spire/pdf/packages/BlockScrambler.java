/*
 * Builds a one-time hash-chain signer around a BlockCipher used like a digest, where every use is
 * an update followed by process. The constructor draws totalBlocks secret blocks from a
 * StreamEncryptor over the same cipher. encode digests the input, cuts the digest and a checksum
 * into bitWidth-sized chunks, and hashes each block as many times as its chunk says. expandBlocks
 * hashes every block to the end of its chain and digests the chain ends into one value. The blocks
 * array is the only state kept between calls, and encode and expandBlocks only read it.
 */
package com.spire.pdf.packages;

public class BlockScrambler {

    /**
     * Used as a digest: update feeds bytes and process writes the result into a fresh buffer;
     * keyStream is built over this same instance.
     */
    private BlockCipher cipher;

    /**
     * Bits per chunk; a chunk asks for 0 to 2^bitWidth - 1 hashes, and the branches of encode
     * cover widths dividing 8, other widths below 8, and widths 9 to 56.
     */
    private int bitWidth;

    /**
     * Number of chunks in one digest, ceil(blockSize * 8 / bitWidth); 32-byte blocks with bitWidth
     * 4 give 64.
     */
    private int blocksPerInput;

    /**
     * Digest chunks plus the chunks holding the checksum; in the same example 64 + ceil(11 / 4) =
     * 67.
     */
    private int totalBlocks;

    private int blockSize;

    private StreamEncryptor keyStream;

    /**
     * One secret chain start per output block; getBlocks hands out this array itself.
     */
    private byte[][] blocks;

    /**
     * Bit length of the checksum, enough for its largest value blocksPerInput << bitWidth: 64 << 4
     * = 1024 fits in log2Ceil(1025) = 11 bits.
     */
    private int extraBlocks;

    public BlockScrambler(byte[] seedKey, BlockCipher baseCipher, int widthBits) {
        bitWidth = widthBits;
        cipher = baseCipher;
        keyStream = new StreamEncryptor(cipher);
        blockSize = cipher.getBlockSize();
        blocksPerInput = (int) Math.ceil(((blockSize << 3) / (double) bitWidth));
        extraBlocks = log2Ceil((blocksPerInput << bitWidth) + 1);
        totalBlocks = blocksPerInput + (int) Math.ceil((double) extraBlocks / bitWidth);
        blocks = new byte[totalBlocks][blockSize];
        byte[] workingKey = new byte[blockSize];
        // Only the first blockSize bytes of seedKey are taken; a shorter seed makes arraycopy
        // throw.
        System.arraycopy(seedKey, 0, workingKey, 0, workingKey.length);
        int blockIndex = 0;
        // one block per chain, each taken from the key stream
        while (blockIndex < totalBlocks) {
            // The same workingKey goes into every call, and each returned array becomes one block.
            byte[] hash = keyStream.encrypt(workingKey);
            blocks[blockIndex++] = hash;
        }
    }

    /**
     * Returns totalBlocks * blockSize bytes, where slot k holds blocks[k] hashed chunk-k times;
     * hashing a slot the rest of the way to 2^bitWidth - 1 steps gives the chain end that
     * expandBlocks digests.
     */
    public byte[] encode(byte[] input) {
        byte[] output = new byte[totalBlocks * blockSize];
        byte[] tempBlock = new byte[blockSize];
        // Digest of the whole input; the first branch shifts its bytes in place as chunks are
        // read.
        cipher.update(input, 0, input.length);
        byte[] hashState = new byte[cipher.getBlockSize()];
        cipher.process(hashState, 0);
        // each bitWidth-sized chunk of hashState tells how often its block is run through the cipher
        if (8 % bitWidth == 0) {
            int slicesPerByte = 8 / bitWidth;
            int sliceMask = (1 << bitWidth) - 1;
            byte[] slice = new byte[blockSize];
            int stateIndex = 0;
            int shiftCount = 0;
            for (int i = 0; i < hashState.length; i = i + 1) {
                int byteIndex = 0;
                while (byteIndex < slicesPerByte) {
                    byteIndex = byteIndex + 1;
                    // Chunks are read low bits first: with bitWidth 4 the byte 0xA7 yields 7, then
                    // 0xA after the shift below.
                    int chunk = hashState[i] & sliceMask;
                    shiftCount += chunk;
                    System.arraycopy(blocks[stateIndex], 0, slice, 0, blockSize);
                    while (chunk > 0) {
                        chunk--;
                        cipher.update(slice, 0, slice.length);
                        // A new buffer for every step keeps each digest output apart from the
                        // bytes just fed in.
                        slice = new byte[cipher.getBlockSize()];
                        cipher.process(slice, 0);
                    }
                    System.arraycopy(slice, 0, output, blockSize * stateIndex, blockSize);
                    stateIndex++;
                    // The >>> works on the sign-extended int, but the cast back to byte and the
                    // mask keep only unread bits, so negative bytes give the same chunks.
                    hashState[i] = (byte) (hashState[i] >>> bitWidth);
                }
            }
            // Checksum is blocksPerInput * 2^bitWidth minus the chunk sum, so smaller chunks raise
            // it; 64 chunks summing to 100 give 1024 - 100 = 924, then signed bitWidth bits at a
            // time, low bits first, over extraBlocks bits.
            int remainingBits = (blocksPerInput << bitWidth) - shiftCount;
            int bitIndex = 0;
            while (bitIndex < extraBlocks) {
                bitIndex = bitIndex + bitWidth;
                int bitChunk = remainingBits & sliceMask;
                System.arraycopy(blocks[stateIndex], 0, slice, 0, blockSize);
                while (bitChunk > 0) {
                    bitChunk--;
                    cipher.update(slice, 0, slice.length);
                    slice = new byte[cipher.getBlockSize()];
                    cipher.process(slice, 0);
                }
                System.arraycopy(slice, 0, output, blockSize * stateIndex, blockSize);
                stateIndex++;
                remainingBits >>>= bitWidth;
            }
        } else if (bitWidth < 8) {
            // For widths 3, 5, 6 or 7, bitWidth bytes hold exactly 8 chunks, so the digest is read
            // in groups of bitWidth bytes joined little-endian; 3 bytes give 24 bits, that is 8
            // chunks of 3.
            int eightGroups = blockSize / bitWidth;
            int groupMask = (1 << bitWidth) - 1;
            byte[] slice = new byte[blockSize];
            int hashIndex = 0;
            int stateIndex = 0;
            int blockIndex = 0;
            int idx = 0, shiftCount = 0;
            while (stateIndex < eightGroups) {
                stateIndex = stateIndex + 1;
                long accum = 0;
                idx = 0;
                int byteIndex = 0;
                while (byteIndex < bitWidth) {
                    byteIndex = byteIndex + 1;
                    int piece = (hashState[hashIndex++] & 0xff) << (idx << 3);
                    accum ^= piece;
                    idx++;
                }
                int chunkIndex = 0;
                int chunk = 0;
                while (chunkIndex < 8) {
                    chunkIndex = chunkIndex + 1;
                    chunk = (int) (groupMask & accum);
                    shiftCount += chunk;
                    System.arraycopy(blocks[blockIndex], 0, slice, 0, blockSize);
                    while (chunk > 0) {
                        chunk--;
                        cipher.update(slice, 0, slice.length);
                        slice = new byte[cipher.getBlockSize()];
                        cipher.process(slice, 0);
                    }
                    System.arraycopy(slice, 0, output, blockSize * blockIndex, blockSize);
                    blockIndex++;
                    accum >>>= bitWidth;
                }
            }
            // Bytes left after the whole groups still carry chunks: 32-byte digest, bitWidth 3
            // gives 10 groups (80 chunks), then 2 bytes = 16 bits = 6 chunks as the loop rounds
            // up, 86 in all, matching blocksPerInput.
            int leftoverBytes = blockSize % bitWidth;
            long tail = 0;
            int tailIndex = 0;
            idx = 0;
            while (tailIndex < leftoverBytes) {
                tailIndex = tailIndex + 1;
                int piece = (hashState[hashIndex++] & 0xff) << (idx << 3);
                tail ^= piece;
                idx++;
            }
            int chunkIndex = 0;
            int tailBits = leftoverBytes << 3;
            while (chunkIndex < tailBits) {
                chunkIndex = chunkIndex + bitWidth;
                int chunk = (int) (groupMask & tail);
                shiftCount += chunk;
                System.arraycopy(blocks[blockIndex], 0, slice, 0, blockSize);
                while (chunk > 0) {
                    chunk--;
                    cipher.update(slice, 0, slice.length);
                    slice = new byte[cipher.getBlockSize()];
                    cipher.process(slice, 0);
                }
                System.arraycopy(slice, 0, output, blockSize * blockIndex, blockSize);
                blockIndex++;
                tail >>>= bitWidth;
            }
            int remainingBits = (blocksPerInput << bitWidth) - shiftCount;
            chunkIndex = 0;
            while (chunkIndex < extraBlocks) {
                chunkIndex = chunkIndex + bitWidth;
                int bitChunk = remainingBits & groupMask;
                System.arraycopy(blocks[blockIndex], 0, slice, 0, blockSize);
                while (bitChunk > 0) {
                    bitChunk--;
                    cipher.update(slice, 0, slice.length);
                    slice = new byte[cipher.getBlockSize()];
                    cipher.process(slice, 0);
                }
                System.arraycopy(slice, 0, output, blockSize * blockIndex, blockSize);
                blockIndex++;
                remainingBits >>>= bitWidth;
            }
        } else if (bitWidth < 57) {
            // Chunks may now span bytes: idx is the running bit offset, the bytes covering the
            // chunk are joined little-endian and shifted right by the chunk's start offset within
            // its first byte; the loop runs only while a whole chunk still fits.
            int totalBits = (blockSize << 3) - bitWidth;
            int groupMask = (1 << bitWidth) - 1;
            byte[] slice = new byte[blockSize];
            int idx = 0, stateIndex = 0, blockIndex = 0;
            int shiftCount = 0;
            while (idx <= totalBits) {
                stateIndex = idx % 8;
                idx = idx + bitWidth;
                // First byte past the chunk's last bit, rounded up.
                int endByte = (idx + 7) >>> 3;
                long accum = 0;
                int chunkIndex = 0;
                for (int byteIndex = (idx - bitWidth) >>> 3; byteIndex < endByte; byteIndex++) {
                    int piece = (hashState[byteIndex] & 0xff) << (chunkIndex << 3);
                    accum ^= piece;
                    chunkIndex++;
                }
                long chunk = groupMask & (accum >>> stateIndex);
                shiftCount = (int) (shiftCount + chunk);
                System.arraycopy(blocks[blockIndex], 0, slice, 0, blockSize);
                while (chunk > 0) {
                    chunk--;
                    cipher.update(slice, 0, slice.length);
                    slice = new byte[cipher.getBlockSize()];
                    cipher.process(slice, 0);
                }
                System.arraycopy(slice, 0, output, blockSize * blockIndex++, blockSize);
            }
            // Bits after the last whole chunk form one shorter chunk: 256 bits with bitWidth 12
            // stop at idx 252 after 21 chunks, so byte 31 shifted by 4 gives the 22nd.
            stateIndex = idx >>> 3;
            if (stateIndex < blockSize) {
                int remByte = idx % 8;
                long accum = 0;
                int chunkIndex = 0;
                for (int byteIndex = stateIndex; byteIndex < blockSize; byteIndex++) {
                    int piece = (hashState[byteIndex] & 0xff) << (chunkIndex << 3);
                    chunkIndex++;
                    accum ^= piece;
                }
                long chunk = groupMask & (accum >>> remByte);
                shiftCount = (int) (shiftCount + chunk);
                System.arraycopy(blocks[blockIndex], 0, slice, 0, blockSize);
                while (chunk > 0) {
                    chunk--;
                    cipher.update(slice, 0, slice.length);
                    slice = new byte[cipher.getBlockSize()];
                    cipher.process(slice, 0);
                }
                System.arraycopy(slice, 0, output, blockIndex * blockSize, blockSize);
                blockIndex++;
            }
            int remainingBits = (blocksPerInput << bitWidth) - shiftCount;
            int chunkIndex = 0;
            while (chunkIndex < extraBlocks) {
                chunkIndex = chunkIndex + bitWidth;
                long bitChunk = remainingBits & groupMask;
                System.arraycopy(blocks[blockIndex], 0, slice, 0, blockSize);
                while (bitChunk > 0) {
                    bitChunk--;
                    cipher.update(slice, 0, slice.length);
                    slice = new byte[cipher.getBlockSize()];
                    cipher.process(slice, 0);
                }
                System.arraycopy(slice, 0, output, blockSize * blockIndex, blockSize);
                blockIndex++;
                remainingBits >>>= bitWidth;
            }
        }

        return output;
    }

    public byte[] expandBlocks() {
        byte[] expanded = new byte[totalBlocks * blockSize];
        byte[] intermediate = new byte[blockSize];
        int expansions = 1 << bitWidth;
        int stateIndex = 0;
        // runs every block to the end of its chain, then hashes all chain ends together
        while (stateIndex < totalBlocks) {
            cipher.update(blocks[stateIndex], 0, blocks[stateIndex].length);
            byte[] buffer = new byte[cipher.getBlockSize()];
            cipher.process(buffer, 0);
            // The chain gets one hash before this loop and 2^bitWidth - 2 inside it since the
            // count starts at 2, so 2^bitWidth - 1 in total; 15 for bitWidth 4.
            int expansionIndex = 2;
            while (expansionIndex < expansions) {
                expansionIndex = expansionIndex + 1;
                cipher.update(buffer, 0, buffer.length);
                buffer = new byte[cipher.getBlockSize()];
                cipher.process(buffer, 0);
            }
            System.arraycopy(buffer, 0, expanded, blockSize * stateIndex++, blockSize);
        }

        // Chain ends are concatenated in block order before the single final digest, so block
        // order changes the result.
        cipher.update(expanded, 0, expanded.length);
        byte[] finalHash = new byte[cipher.getBlockSize()];
        cipher.process(finalHash, 0);
        return finalHash;
    }

    public byte[][] getBlocks() {
        return blocks;
    }

    /**
     * Smallest log with 2^log at least value, never below 1: 1025 gives 11, 1024 gives 10, and 0,
     * 1 or 2 give 1.
     */
    public int log2Ceil(int value) {
        int log = 1;
        int power = 2;
        while (power < value) {
            log++;
            power <<= 1;
        }
        return log;
    }
}
