/*
 * Builds one dequantization table per resource record at construction, then inverts a block of
 * coefficients in two integer passes. The constructor keys each table by the record's header byte
 * and fills it from the first image-map table whose low nibble equals the record's flags byte.
 * reconstruct multiplies each coefficient by the matching table entry and runs a one-dimensional
 * transform down every column into a workspace that keeps two extra fraction bits. It then
 * transforms each workspace row and looks the rounded results up in the decoder's default sample
 * table to get bytes. Both passes skip the arithmetic when only the first value of a line is
 * nonzero.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.Dictionary;

/**
 * Turns a JPEG block of quantized coefficients back into pixels: each
 * coefficient is multiplied by its entry in the component's quantization
 * table, and the inverse DCT gives the 8x8 samples.
 */
public class ImageReconstructor {

    private final LayoutState2 source;
    /**
     * Dequantization tables keyed by header byte (0 to 255); reconstruct looks its token up here.
     */
    private final Dictionary<Integer, CompressedTable> tables;

    public ImageReconstructor(LayoutState2 source) {
        this.source = source;
        tables = new Dictionary<Integer, CompressedTable>();

        PackedNibbleRecord[] records = source.getResources().getRecords();

        int index = 0;
        int count = records.length;
        while (index < count) {
            PackedNibbleRecord record = records[index];
            // A fresh table is put in first, so a record with no matching image-map table still
            // has an entry. A later record with the same header byte replaces an earlier one.
            tables.set_Item(record.getHeader() & 0xFF, new CompressedTable());

            Dictionary.ValueCollection.Enumerator<Integer, CompressedTable> iter =
                    source.getImageMap()
                            .getValues()
                            .iterator();

            while (iter.hasNext()) {
                CompressedTable current = iter.next();
                if (current == null) {
                    continue;
                }

                // Both sides are compared as unsigned bytes; the first match wins, and only its
                // first BLOCK_SIZE values are copied.
                if ((current.getLowNibble() & 0xFF) == (record.getFlags() & 0xFF)) {
                    System.arraycopy(
                            current.values,
                            0,
                            tables.get_Item(record.getHeader() & 0xFF).values,
                            0,
                            BlockConstants.BLOCK_SIZE);
                    break;
                }
            }
            index++;
        }
    }

    private int multiply(int x, int y) {
        return x * y;
    }

    /**
     * Returns BLOCK_SIZE bytes for the block, using the table stored under tableToken. The block
     * is read as eight rows of operandCount coefficients, indexed row * operandCount + column.
     */
    public byte[] reconstruct(short[] block, int tableToken) {
        byte[] output = new byte[BlockConstants.BLOCK_SIZE];

        // The workspace holds the column results, indexed as the block is. index and workIndex
        // move together, so each coefficient meets the table entry at its own position.
        int[] workspace = new int[BlockConstants.BLOCK_SIZE];
        int[] values = tables.get_Item(tableToken).values;
        int index = 0;
        int workIndex = 0;

        // first pass: columns of the input block into the workspace
        int count = BlockConstants.operandCount;
        while (count > 0) {
            // When rows 1 to 7 of a column are all zero, the column's transform is flat. Every
            // output equals the dequantized first coefficient, shifted left 2 to the workspace's
            // extra precision, so the whole column is filled with that one value.
            if (((((((block[(BlockConstants.operandCount * 1) + workIndex] == 0) &&
                    (block[(BlockConstants.operandCount * 2) + workIndex] == 0)) &&
                    (block[(BlockConstants.operandCount * 3) + workIndex] == 0)) &&
                    (block[(BlockConstants.operandCount * 4) + workIndex] == 0)) &&
                    (block[(BlockConstants.operandCount * 5) + workIndex] == 0)) &&
                    (block[(BlockConstants.operandCount * 6) + workIndex] == 0)) &&
                    (block[(BlockConstants.operandCount * 7) + workIndex] == 0)) {
                int dcval = multiply(block[BlockConstants.operandCount * 0 + workIndex],
                        values[BlockConstants.operandCount * 0 + index]) << 2;
                workspace[(BlockConstants.operandCount * 0) + workIndex] = dcval;
                workspace[(BlockConstants.operandCount * 1) + workIndex] = dcval;
                workspace[(BlockConstants.operandCount * 2) + workIndex] = dcval;
                workspace[(BlockConstants.operandCount * 3) + workIndex] = dcval;
                workspace[(BlockConstants.operandCount * 4) + workIndex] = dcval;
                workspace[(BlockConstants.operandCount * 5) + workIndex] = dcval;
                workspace[(BlockConstants.operandCount * 6) + workIndex] = dcval;
                workspace[(BlockConstants.operandCount * 7) + workIndex++] = dcval;
                index++;
            } else {
                // Even part: coefficients 2 and 6 form a rotation through the COEFF multipliers,
                // and 0 and 4 are shifted by SHIFT_13 so both terms carry the same 13 fraction
                // bits; t10 to t13 are the four even sums.
                int t0 = multiply(block[BlockConstants.operandCount * 2 + workIndex],
                        values[BlockConstants.operandCount * 2 + index]);
                int t1 = multiply(block[BlockConstants.operandCount * 6 + workIndex],
                        values[BlockConstants.operandCount * 6 + index]);
                int t2 = (t0 + t1) * COEFF_4433;
                int t3 = t2 + (t1 * -COEFF_15137);
                int t4 = t2 + (t0 * COEFF_6270);
                t0 = multiply(block[BlockConstants.operandCount * 0 + workIndex],
                        values[BlockConstants.operandCount * 0 + index]);
                t1 = multiply(block[BlockConstants.operandCount * 4 + workIndex],
                        values[BlockConstants.operandCount * 4 + index]);
                int t5 = (t0 + t1) << SHIFT_13;
                int t6 = (t0 - t1) << SHIFT_13;
                int t10 = t5 + t4;
                int t13 = t5 - t4;
                int t11 = t6 + t3;
                int t12 = t6 - t3;
                // Odd part: coefficients 7, 5, 3 and 1 are combined through shared sums (t5, t6,
                // t0, t1, t2), so each odd output needs only a few multiplications.
                int t0Mul7 = multiply(block[BlockConstants.operandCount * 7 + workIndex],
                        values[BlockConstants.operandCount * 7 + index]);
                int t1Mul5 = multiply(block[BlockConstants.operandCount * 5 + workIndex],
                        values[BlockConstants.operandCount * 5 + index]);
                int t2Mul3 =
                        multiply(
                                block[BlockConstants.operandCount * 3 + workIndex],
                                values[BlockConstants.operandCount * 3 + index]);
                int t3Mul1 =
                        multiply(
                                block[BlockConstants.operandCount * 1 + workIndex],
                                values[BlockConstants.operandCount * 1 + index]);
                t5 = t0Mul7 + t2Mul3;
                t6 = t1Mul5 + t3Mul1;
                t0 = t5 + t6;
                t0 *= COEFF_9633;
                t1 = (t0Mul7 + t3Mul1) * -COEFF_7373;
                t2 = (t1Mul5 + t2Mul3) * -COEFF_20995;
                t5 *= -COEFF_16069;
                t6 *= -COEFF_3196;
                t0Mul7 *= COEFF_2446;
                t1Mul5 *= COEFF_16819;
                t2Mul3 *= COEFF_25172;
                t3Mul1 *= COEFF_12299;
                t0Mul7 += t1 + t5 + t0;
                t1Mul5 += t2 + t6 + t0;
                t2Mul3 += t2 + t5 + t0;
                t3Mul1 += t1 + t6 + t0;
                // Outputs pair up as the sum and difference of an even and an odd term (0 and 7, 1
                // and 6, 2 and 5, 3 and 4). The rounded shift by 11 drops 13 fraction bits but
                // keeps 2, matching the shift by 2 in the flat-column case.
                workspace[(BlockConstants.operandCount * 0) + workIndex] =
                        MathUtil.roundShiftRight(t10 + t3Mul1, 11);
                workspace[(BlockConstants.operandCount * 7) + workIndex] =
                        MathUtil.roundShiftRight(t10 - t3Mul1, 11);
                workspace[(BlockConstants.operandCount * 1) + workIndex] =
                        MathUtil.roundShiftRight(t11 + t2Mul3, 11);
                workspace[(BlockConstants.operandCount * 6) + workIndex] =
                        MathUtil.roundShiftRight(t11 - t2Mul3, 11);
                workspace[(BlockConstants.operandCount * 2) + workIndex] =
                        MathUtil.roundShiftRight(t12 + t1Mul5, 11);
                workspace[(BlockConstants.operandCount * 5) + workIndex] =
                        MathUtil.roundShiftRight(t12 - t1Mul5, 11);
                workspace[(BlockConstants.operandCount * 3) + workIndex] =
                        MathUtil.roundShiftRight(t13 + t0Mul7, 11);
                workspace[(BlockConstants.operandCount * 4) + workIndex++] =
                        MathUtil.roundShiftRight(t13 - t0Mul7, 11);
                index++;
            }

            count--;
        }

        // The second pass turns values into bytes through this table. offset is the table's start
        // plus 128, so a result of 0 reads the entry 128 past the start.
        byte[] sample = JpegDecoder.getDefaultTable().getData();
        int offset = JpegDecoder.getDefaultTable().getIndex() + 128;

        // second pass: rows of the workspace into output samples
        int pos = 0;
        index = 0;
        count = 0;
        // Each workspace row (pos steps by operandCount) yields one output column at index: the
        // row's eight samples go to output[k * operandCount + index] for k from 0 to 7.
        while (count < BlockConstants.operandCount) {
            // A row whose entries 1 to 7 are zero gives eight equal samples. The value is the
            // first entry rounded right by 5, which removes the 2 extra bits from the first pass
            // and 3 more, then looked up once.
            if ((((((workspace[pos + 1] == 0) && (workspace[pos + 2] == 0)) &&
                    (workspace[pos + 3] == 0)) &&
                    (workspace[pos + 4] == 0)) &&
                    (workspace[pos + 5] == 0)) &&
                    (workspace[pos + 6] == 0) &&
                    (workspace[pos + 7] == 0)) {

                // The & 0x03FF keeps every lookup index between 0 and 1023, so the sample table
                // must have at least 1024 entries; the same mask is applied to each output below.
                byte value =
                        sample[
                                (offset + MathUtil.roundShiftRight(workspace[pos + 0], 5)) & 0x03FF
                                ];

                output[index] = value;
                output[BlockConstants.operandCount + index] = value;
                output[BlockConstants.operandCount * 2 + index] = value;
                output[BlockConstants.operandCount * 3 + index] = value;
                output[BlockConstants.operandCount * 4 + index] = value;
                output[BlockConstants.operandCount * 5 + index] = value;
                output[BlockConstants.operandCount * 6 + index] = value;
                output[BlockConstants.operandCount * 7 + index] = value;
                pos += BlockConstants.operandCount;
            } else {
                // Same even/odd split as the first pass, now on workspace values, with even0 to
                // even3 and out1 to out7 in place of t10 to t13 and the odd terms.
                int tempValue = workspace[pos + 2];
                int tempValue1 = workspace[pos + 6];
                int tempValue2 = (tempValue + tempValue1) * COEFF_4433;
                int tempValue3 = tempValue2 + (tempValue1 * -COEFF_15137);
                int tempValue4 = tempValue2 + (tempValue * COEFF_6270);
                int tempValue5 = (workspace[pos + 0] + workspace[pos + 4]) << SHIFT_13;
                int tempValue6 = (workspace[pos + 0] - workspace[pos + 4]) << SHIFT_13;
                int even0 = tempValue5 + tempValue4;
                int even3 = tempValue5 - tempValue4;
                int even1 = tempValue6 + tempValue3;
                int even2 = tempValue6 - tempValue3;
                int odd7 = workspace[pos + 7];
                int odd5 = workspace[pos + 5];
                int odd3 = workspace[pos + 3];
                int odd1 = workspace[pos + 1];
                int sum73 = odd7 + odd3;
                int sum51 = odd5 + odd1;
                int scaled = (sum73 + sum51) * COEFF_9633;
                int sum71 = (odd7 + odd1) * -COEFF_7373;
                int sum53 = (odd5 + odd3) * -COEFF_20995;
                sum73 = sum73 * -COEFF_16069 + scaled;
                sum51 = sum51 * -COEFF_3196 + scaled;
                int out7 = odd7 * COEFF_2446 + (sum71 + sum73);
                int out5 = odd5 * COEFF_16819 + (sum53 + sum51);
                int out3 = odd3 * COEFF_25172 + (sum53 + sum73);
                int out1 = odd1 * COEFF_12299 + (sum71 + sum51);

                // Each sample is shifted right by 18 with rounding: the 13 fraction bits of the
                // multipliers plus the 5 the flat-row case removes, so both paths end at the same
                // scale.
                output[index] =
                        sample[
                                ((offset + MathUtil.roundShiftRight((even0 + out1), 18)) & 0x03FF)];
                output[BlockConstants.operandCount * 7 + index] =
                        sample[
                                ((offset + MathUtil.roundShiftRight((even0 - out1), 18)) & 0x03FF)];
                output[BlockConstants.operandCount + index] =
                        sample[
                                ((offset + MathUtil.roundShiftRight((even1 + out3), 18)) & 0x03FF)];
                output[BlockConstants.operandCount * 6 + index] =
                        sample[
                                ((offset + MathUtil.roundShiftRight((even1 - out3), 18)) & 0x03FF)];
                output[BlockConstants.operandCount * 2 + index] =
                        sample[
                                ((offset + MathUtil.roundShiftRight((even2 + out5), 18)) & 0x03FF)];
                output[BlockConstants.operandCount * 5 + index] =
                        sample[
                                ((offset + MathUtil.roundShiftRight((even2 - out5), 18)) & 0x03FF)];
                output[BlockConstants.operandCount * 3 + index] =
                        sample[
                                ((offset + MathUtil.roundShiftRight((even3 + out7), 18)) & 0x03FF)];
                output[BlockConstants.operandCount * 4 + index] =
                        sample[
                                ((offset + MathUtil.roundShiftRight((even3 - out7), 18)) & 0x03FF)];

                pos += BlockConstants.operandCount;
            }
            count++;
            index++;
        }

        return output;
    }

    /**
     * Fixed-point multipliers for the transform's rotations. Products with them are scaled by
     * 2^13, which SHIFT_13 matches and the rounded shifts by 11 and 18 undo.
     */
    private static final int COEFF_7373 = 7373;
    private static final int COEFF_20995 = 20995;
    private static final int COEFF_16069 = 16069;
    private static final int COEFF_3196 = 3196;
    private static final int COEFF_2446 = 2446;
    private static final int COEFF_16819 = 16819;
    private static final int COEFF_25172 = 25172;
    private static final int COEFF_12299 = 12299;
    private static final int COEFF_4433 = 4433;
    private static final int COEFF_15137 = 15137;
    private static final int COEFF_6270 = 6270;
    private static final int COEFF_9633 = 9633;
    private static final int SHIFT_13 = 13;
    private static final int MASK_1023 = 1023;
    private static final int TWO = 2;
}
