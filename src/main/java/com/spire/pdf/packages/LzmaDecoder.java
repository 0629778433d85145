/*
 * Decodes an adaptive binary arithmetic-coded byte stream. Each FixedIntArray slot holds a
 * probability state and a more-probable-symbol bit. decodeBit subtracts that state's table value
 * from the interval register, picks the symbol, moves the slot to its next state and renormalizes,
 * pulling bytes through readNextByte. initRangeCoder has to run before any decoding call.
 * decodeDistance and decodeReverseTree build multi-bit values from repeated decodeBit calls, using
 * treeState as the shared context index. Callers reach the per-purpose context arrays through the
 * getters, and reset clears most of them.
 */
package com.spire.pdf.packages;

public class LzmaDecoder {
    private BitStreamReader input;   // 输入流
    private ByteOrderUtil bitOps = new ByteOrderUtil();  // 位运算工具

    private int[] posSlotBits = {};
    /**
     * Widths picked by setSpecialDistProbs: index 0 gives 13 and index 1 gives 10.
     */
    public int[] specialDistBits = {13, 10};   // 特殊距离位数
    // Qe of each state (ITU-T T.88 Table E.1), in the top half of the 32-bit interval register
    private int[] probLimits = {
        0x56010000, 0x34010000, 0x18010000, 0x0AC10000, 0x05210000, 0x02210000, 0x56010000, 0x54010000,
        0x48010000, 0x38010000, 0x30010000, 0x24010000, 0x1C010000, 0x16010000, 0x56010000, 0x54010000,
        0x51010000, 0x48010000, 0x38010000, 0x34010000, 0x30010000, 0x28010000, 0x24010000, 0x22010000,
        0x1C010000, 0x18010000, 0x16010000, 0x14010000, 0x12010000, 0x11010000, 0x0AC10000, 0x09C10000,
        0x08A10000, 0x05210000, 0x04410000, 0x02A10000, 0x02210000, 0x01410000, 0x01110000, 0x00850000,
        0x00490000, 0x00250000, 0x00150000, 0x00090000, 0x00050000, 0x00010000, 0x56010000
    };
    /**
     * The state a context moves to after a more probable symbol, indexed like probLimits.
     */
    private int[] probStates = {
        1, 2, 3, 4, 5, 38, 7, 8, 9, 10, 11, 12, 13, 29, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
        30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 45, 46
    };
    // NLPS: the state after a less probable symbol (T.88 Table E.1)
    private int[] probValues = {
        1, 6, 9, 12, 29, 33, 6, 14, 14, 14, 17, 18, 20, 21, 14, 14,
        15, 16, 17, 18, 19, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29,
        30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 46
    };
    /**
     * Where a flag is 1, decoding the less probable symbol in that state also flips the context's
     * more probable symbol.
     */
    private int[] probFlags = {
        1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    /**
     * Counts down once per renormalization shift; at zero, the next shift first calls
     * readNextByte.
     */
    private int remainingBits;  // Bits remaining in the current byte
    private long code;          // Range decoder code register
    private long range;         // Range decoder range
    /**
     * While decodeTreeBit drives it, it stays below 512, so it can index the 512-entry context
     * arrays.
     */
    private long treeState;     // Bit-tree node state
    /**
     * The byte most recently added into code; readNextByte checks it for 0xFF to spot stuffed
     * bytes and markers.
     */
    private long previousByte;  // Previous byte for carry propagation
    /**
     * Lookahead byte, inspected before it is added into code.
     */
    private long currentByte;   // Current byte being processed

    private FixedIntArray posSlotProbs;
    private FixedIntArray specialDistProbs;
    private FixedIntArray matchProbs;
    private FixedIntArray shortRepProbs;
    private FixedIntArray isRep0LongProbs;
    private FixedIntArray isRep1Probs;
    private FixedIntArray isRep2Probs;
    private FixedIntArray isRepG0Probs;
    private FixedIntArray isRepG1Probs;
    private FixedIntArray isRepG2Probs;
    private FixedIntArray isRep0Probs;
    private FixedIntArray posDecoders;
    private FixedIntArray lenCoderProbs;
    private FixedIntArray distSlotProbs;
    private FixedIntArray repLenProbs;
    private FixedIntArray alignProbs;

    private LzmaDecoder() {}

    /**
     * Creates a decoder reading from the given input.
     * @param reader the input stream.
     */
    public LzmaDecoder(BitStreamReader reader) {
        input = reader;

        // 初始化 FixedIntArray
        posSlotProbs = new FixedIntArray(2);
        // posSlotProbs, specialDistProbs and alignProbs start with two entries and are resized
        // later by their setters or by reset. Every other array has 512 entries, enough for any
        // treeState reached through decodeTreeBit.
        specialDistProbs = new FixedIntArray(2);
        matchProbs = new FixedIntArray(512);
        shortRepProbs = new FixedIntArray(512);
        isRep0LongProbs = new FixedIntArray(512);
        isRep1Probs = new FixedIntArray(512);
        isRep2Probs = new FixedIntArray(512);
        isRepG0Probs = new FixedIntArray(512);
        isRepG1Probs = new FixedIntArray(512);
        isRepG2Probs = new FixedIntArray(512);
        isRep0Probs = new FixedIntArray(512);
        posDecoders = new FixedIntArray(512);
        lenCoderProbs = new FixedIntArray(512);
        distSlotProbs = new FixedIntArray(512);
        repLenProbs = new FixedIntArray(512);
        alignProbs = new FixedIntArray(2);
    }

    /**
     * Feeds the next input byte into the code register, unless a marker stops it.
     */
    private void readNextByte() {
        // After a 0xFF byte, a following byte above 0x8F is a marker, so nothing is read and the
        // counter is refilled. Any other following byte carries only seven bits, so it is added
        // shifted by 9 instead of 8.
        if (previousByte == 0xFF) {
            if (currentByte > 0x8F) {
                remainingBits = 8;  // Marker found: no byte is consumed
            } else {
                previousByte = currentByte;
                currentByte = input.readByte();
                code += 0xFE00L - bitOps.shiftLong(previousByte, 9, 0);
                remainingBits = 7;  // Set remaining bits to 7
            }
        } else {
            previousByte = currentByte;
            currentByte = input.readByte();
            // Adds the byte's complement at bits 8..15: for 0x3C, 0xFF00 - 0x3C00 = 0xC300.
            code += 0xFF00L - bitOps.shiftLong(previousByte, 8, 0);
            remainingBits = 8;  // Set remaining bits to 8
        }
    }

    /**
     * Decodes a bit in the tree state using a probability array.
     * @param record the probability array to use.
     * @return the decoded bit.
     */
    private int decodeTreeBit(final FixedIntArray record) {
        final int bit = this.decodeBit(treeState, record);
        // Below 256 the state grows by one bit per call. From 256 on, only the last eight bits are
        // kept and bit 8 is forced on, so the index stays within 256..511. For example, 0x1A5
        // followed by bit 1 gives (0x34B & 0x1FF) | 0x100 = 0x14B.
        if (treeState < 256) {
            treeState = bitOps.shiftLong(treeState, 1, 0) | bit;  // Update tree state for byte
        } else {
            treeState = ((bitOps.shiftLong(treeState, 1, 0) | bit) & 0x01FF) | 0x0100;  // Update for larger tree
        }
        return bit;
    }

    /**
     * Getters hand out the live arrays, so a caller that decodes with them updates this decoder's
     * contexts.
     */
    public FixedIntArray getRepLenProbs() {
        return repLenProbs;
    }

    public FixedIntArray getAlignProbs() {
        return alignProbs;
    }

    public FixedIntArray getPosSlotProbs() {
        return posSlotProbs;
    }

    public FixedIntArray getIsRep0LongProbs() {
        return isRep0LongProbs;
    }

    /**
     * Decodes a signed value whose bit width is chosen by a unary prefix.
     * @param probs the probability array.
     * @return the decoded value; a negative zero is returned as 0 marked false.
     */
    public DecodedBit decodeDistance(final FixedIntArray probs) {
        long result;

        // Restarts the context at 1, so every value decodes from the same starting slot.
        treeState = 1L;
        final boolean sign = decodeTreeBit(probs) != 0;   // Decode sign bit

        // Each 1 in the prefix moves to the next wider range, and the first 0 fixes the width. The
        // ranges are 0..3 (2 bits), 4..19 (4), 20..83 (6), 84..339 (8), 340..4435 (12), and 4436
        // upward (32).
        if (decodeTreeBit(probs) != 0) {
            if (decodeTreeBit(probs) != 0) {
                if (decodeTreeBit(probs) != 0) {
                    if (decodeTreeBit(probs) != 0) {
                        if (decodeTreeBit(probs) != 0) {
                            int idx = 0;
                            long value = 0;  // 初始化 value
                            while (idx < 32) {
                                long shiftedValue = bitOps.shiftLong(value, 1, 0);  // value << 1
                                int bitResult = decodeTreeBit(probs);
                                idx++;
                                value = (long) bitResult | shiftedValue;
                            }
                            result = value + 4436;
                        } else {
                            int idx = 0;
                            long value = 0;  // 初始化 value
                            while (idx < 12) {
                                long shiftedValue = bitOps.shiftLong(value, 1, 0);  // value << 1
                                int bitResult = decodeTreeBit(probs);
                                idx++;
                                value = (long) bitResult | shiftedValue;
                            }
                            result = value + 340;
                        }
                    } else {
                        int idx = 0;
                        long value = 0;  // 初始化 value
                        while (idx < 8) {
                            long shiftedValue = bitOps.shiftLong(value, 1, 0);  // value << 1
                            int bitResult = decodeTreeBit(probs);
                            idx++;
                            value = (long) bitResult | shiftedValue;
                        }
                        result = value + 84;
                    }
                } else {
                    int idx = 0;
                    long value = 0;  // 初始化 value
                    while (idx < 6) {
                        long shiftedValue = bitOps.shiftLong(value, 1, 0);  // value << 1
                        int bitResult = decodeTreeBit(probs);
                        idx++;
                        value = (long) bitResult | shiftedValue;
                    }
                    result = value + 20;
                }
            } else {
                // Prefix 10: four bits offset by 4, so bits 0101 give 5 + 4 = 9.
                long value = this.decodeTreeBit(probs);
                value = bitOps.shiftLong(value, 1, 0) | this.decodeTreeBit(probs);
                value = bitOps.shiftLong(value, 1, 0) | this.decodeTreeBit(probs);
                result = (bitOps.shiftLong(value, 1, 0) | this.decodeTreeBit(probs)) + 4;
            }
        } else {
            long value = this.decodeTreeBit(probs);
            result = bitOps.shiftLong(value, 1, 0) | this.decodeTreeBit(probs);
        }

        // Only minus zero yields the false flag; plus zero comes back flagged true, like any other
        // value.
        if (sign) {
            // 仅当 result 为 0 时，boolean 为 false，否则为 true
            return (result == 0)
                ? new DecodedBit(0, false)
                : new DecodedBit((int) -result, true);
        }
        return new DecodedBit((int) result, true);
    }

    public FixedIntArray getIsRepG0Probs() {
        return isRepG0Probs;
    }

    public FixedIntArray getPosDecoders() {
        return posDecoders;
    }

    public FixedIntArray getIsRep1Probs() {
        return isRep1Probs;
    }

    public void setPosSlotProbs(final int len, final FixedIntArray probs) {
        // Same reuse-or-replace pattern as setSpecialDistProbs, with the width read from
        // posSlotBits.
        final int numBits = posSlotBits[len];
        if (probs == null || probs.size() != numBits) {
            if (posSlotProbs.size() == numBits) {
                posSlotProbs.clear();
            } else {
                posSlotProbs = new FixedIntArray(1 << numBits);
            }
            return;
        }
        if (posSlotProbs.size() == numBits) {
            posSlotProbs.copyFrom(probs);
        } else {
            posSlotProbs = probs.copy();
        }
    }

    /**
     * Initializes the range coder.
     * Reads initial bits from the input and sets up the range coder state.
     */
    public void initRangeCoder() {
        // Both bytes are read before readNextByte, so its 0xFF check sees the first byte and can
        // use the second as lookahead.
        previousByte = input.readByte();
        currentByte = input.readByte();
        // Starts code with the complement of the first byte at bits 16..23; readNextByte then adds
        // the second byte's complement below it.
        code = bitOps.shiftLong(previousByte ^ 0xFFL, 16, 0);
        readNextByte();
        // Shifts in the first seven bits and charges them against remainingBits.
        code = bitOps.shiftLong(code, 7, 0);
        remainingBits -= 7;
        // An interval of 0x80000000 matches the table values, which sit in the upper 16 bits.
        range = (1L << 31);
    }

    /**
     * Decodes a binary value using a probability model.
     * @param index the index into the probability array.
     * @param probs the probability array.
     * @return the decoded bit.
     */
    public int decodeBit(final long index, final FixedIntArray probs) {
        // Slot entries pack state << 1 | more probable symbol, as the setAt calls write them;
        // start is the state and listHints is the symbol.
        final int start = bitOps.shiftByte(probs.get((int) index), 1, 1);
        int listHints = probs.get((int) index) & 1;
        final int mid = probLimits[start];

        range -= mid;

        // Code below range falls in the upper sub-interval. If range still has its top bit set,
        // the more probable symbol is returned with no state change and no renormalization.
        if (code < range) {
            // 仅当最高位为 0（未归一化）时才更新状态并归一化
            if ((range & 0x80000000L) == 0) {
                // Conditional exchange: when what is left is smaller than Qe, the less probable
                // symbol is decoded and the state follows probValues, flipping the symbol where
                // probFlags is set. For a fresh slot 0 (state 0, symbol 0), range becomes
                // 0x80000000 - 0x56010000 = 0x29FF0000, which is below Qe. So it returns 1, stores
                // 3, and shifts range twice to 0xA7FC0000.
                if (range < mid) {
                    if (probFlags[start] != 0) {
                        probs.setAt((int) index, (probValues[start] << 1) | (1 - listHints));
                    } else {
                        probs.setAt((int) index, (probValues[start] << 1) | listHints);
                    }
                    listHints = 1 - listHints;
                } else {
                    probs.setAt((int) index, (probStates[start] << 1) | listHints);
                }
                // Renormalize: double range and code until range's top bit is set, fetching a byte
                // whenever the bit counter runs out.
                do {
                    if (remainingBits == 0) {
                        readNextByte();
                    }
                    range = bitOps.shiftLong(range, 1, 0);
                    code = bitOps.shiftLong(code, 1, 0);
                    remainingBits--;
                } while ((range & 0x80000000L) == 0);  // MSB 为 0 表示未归一化，继续循环
            }
            return listHints;
        } else {
            // Code fell in the lower, Qe-sized part. The exchange test is mirrored here, so range
            // < Qe means the more probable symbol.
            code -= range;
            if (range < mid) {
                probs.setAt((int) index, (probStates[start] << 1) | listHints);
            } else {
                final int currentProbValue = probFlags[start];
                if (currentProbValue != 0) {
                    probs.setAt((int) index, (probValues[start] << 1) | (1 - listHints));
                } else {
                    probs.setAt((int) index, (probValues[start] << 1) | listHints);
                }
                listHints = 1 - listHints;
            }

            // The chosen sub-interval is Qe wide, and every table value is below 0x80000000, so
            // this path always renormalizes.
            range = mid;
            do {
                if (remainingBits == 0) {
                    readNextByte();
                }
                range = bitOps.shiftLong(range, 1, 0);
                code = bitOps.shiftLong(code, 1, 0);
                remainingBits--;
            } while ((range & 0x80000000L) == 0);  // MSB 为 0 表示未归一化，继续循环
            return listHints;
        }
    }

    public FixedIntArray getSpecialDistProbs() {
        return specialDistProbs;
    }

    public FixedIntArray getDistSlotProbs() {
        return distSlotProbs;
    }

    public FixedIntArray getIsRep2Probs() {
        return isRep2Probs;
    }

    /**
     * Resets all the models (probability arrays).
     * @param posBits the last model is sized to 1 << (posBits + 1) entries.
     */
    public void reset(final int posBits) {
        // Only these thirteen arrays and alignProbs are touched; posSlotProbs and specialDistProbs
        // keep their contents.
        matchProbs.clear();
        shortRepProbs.clear();
        isRep0LongProbs.clear();
        isRep1Probs.clear();
        isRep2Probs.clear();
        isRepG0Probs.clear();
        isRepG1Probs.clear();
        isRepG2Probs.clear();
        isRep0Probs.clear();
        posDecoders.clear();
        lenCoderProbs.clear();
        distSlotProbs.clear();
        repLenProbs.clear();
        // For example, posBits 3 gives 1 << 4 = 16 entries; an array that already has that size is
        // only cleared.
        final int dims = 1 << posBits + 1;
        if (alignProbs.size() != dims) {
            alignProbs = new FixedIntArray(dims);
        } else {
            alignProbs.clear();
        }
    }

    public FixedIntArray getLenCoderProbs() {
        return lenCoderProbs;
    }

    public FixedIntArray getShortRepProbs() {
        return shortRepProbs;
    }

    public FixedIntArray getIsRepG2Probs() {
        return isRepG2Probs;
    }

    public FixedIntArray getIsRep0Probs() {
        return isRep0Probs;
    }

    public long decodeReverseTree(final long depth, final FixedIntArray probs) {
        // Bits are appended most significant first behind a leading 1, which also indexes the
        // contexts; subtracting 1 << depth drops it. For depth 3 and bits 1, 0, 1, the state goes
        // 1→3→6→13 and the result is 13 - 8 = 5.
        treeState = 1L;
        for (long i = 0; i < depth; i++) {
            treeState = this.decodeBit(treeState, probs) | bitOps.shiftLong(treeState, 1, 0);
        }
        return treeState - (1 << depth);
    }

    public void setSpecialDistProbs(final int len, final FixedIntArray probs) {
        // When probs is null or its size differs from the width, the current array is cleared if
        // its size equals the width; otherwise it is replaced by a fresh one of 1 << width
        // entries, which is 1024 for len 1. When probs does match the width, it is copied in place
        // or cloned.
        final int numBits = specialDistBits[len];
        if (probs == null || probs.size() != numBits) {
            if (specialDistProbs.size() == numBits) {
                specialDistProbs.clear();
            } else {
                specialDistProbs = new FixedIntArray(1 << numBits);
            }
            return;
        }
        if (specialDistProbs.size() == numBits) {
            specialDistProbs.copyFrom(probs);
        } else {
            specialDistProbs = probs.copy();
        }
    }

    public FixedIntArray getIsRepG1Probs() {
        return isRepG1Probs;
    }

    public FixedIntArray getMatchProbs() {
        return matchProbs;
    }
}
