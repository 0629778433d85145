/*
 * Turns the blocks of one MCU into quantised DCT coefficients, the direction of JPEG encoding.
 * reset must run first for each scan: it loads the scaled quantisation table of each scan
 * component into quantTables, and it records in tables which table each block slot of the MCU
 * uses. processBlocks then walks the blocks in that same slot order. For each block it
 * level-shifts the samples into a scratch array, transforms them with inverseDct, and divides the
 * result by its table with rounding, writing the values back into the block. decodeString is an
 * unrelated static helper.
 */
package com.spire.pdf.packages;

public class JpegBlockDecoder {
    private static final int FIX_1_175 = 9633;
    private static final int FIX_3_073 = 25172;
    private static final int FIX_0_765 = 6270;
    private static final int FIX_0_298 = 2446;
    private static final int FIX_0_541 = 4433;

    private static final int SHIFT_13 = 13;
    private static final int SHIFT_2 = 2;

    private static final int FIX_0_899 = 7373;
    private static final int FIX_0_390 = 3196;
    private static final int FIX_1_961 = 16069;
    private static final int FIX_2_053 = 16819;
    private static final int FIX_2_562 = 20995;
    private static final int FIX_1_847 = 15137;
    private static final int FIX_1_501 = 12299;
    /**
     * Scaled tables indexed by table id 0–3. A slot stays null until reset meets a component that
     * uses it; once filled, it is kept for later scans.
     */
    private final int[][] quantTables = new int[4][];
    /**
     * The table of each block slot of an MCU, in scan order, filled by reset and read by
     * processBlocks at the same index as the block; there are only 10 slots.
     */
    private final CompressedTable[] tables = new CompressedTable[10];
    private final EncodeContext source;

    public JpegBlockDecoder(EncodeContext ctx) {
        source = ctx;

        for (int i = 0; i < 4; ++i) {
            quantTables[i] = null;
        }

    }

    /**
     * Transforms one block in place and returns the same array: first each row, then each column,
     * both with the sums-and-differences butterfly of a forward integer DCT. A row starts every
     * BLOCK_DIM entries, and its eight entries are read directly. The row pass shifts terms 0 and
     * 4 left by 2 and scales the other terms down by 11 bits. The column pass shifts terms 0 and 4
     * down by 2 and the others down by 15.
     */
    private static int[] inverseDct(int[] data) {
        int tmp0;
        int tmp1;
        int tmp2;
        int tmp3;
        int tmp4;
        int tmp5;
        int tmp6;
        int tmp7;
        int tmp10;
        int tmp11;
        int tmp12;
        int tmp13;
        int z1;
        int z2;
        int z3;
        int z4;
        int z5;
        int ctr = DecoderConstants.BLOCK_DIM - 1;

        // first pass over the rows
        int i;
        // ctr counts BLOCK_DIM rows down to zero, while i jumps to the start of each next row.
        for (i = 0; ctr >= 0; ) {
            tmp0 = data[i + 0] + data[i + 7];
            tmp7 = data[i + 0] - data[i + 7];
            tmp1 = data[i + 1] + data[i + 6];
            tmp6 = data[i + 1] - data[i + 6];
            tmp2 = data[i + 2] + data[i + 5];
            tmp5 = data[i + 2] - data[i + 5];
            tmp3 = data[i + 3] + data[i + 4];
            tmp4 = data[i + 3] - data[i + 4];
            tmp10 = tmp0 + tmp3;
            tmp13 = tmp0 - tmp3;
            tmp11 = tmp1 + tmp2;
            tmp12 = tmp1 - tmp2;
            data[i + 0] = tmp10 + tmp11 << 2;
            data[i + 4] = tmp10 - tmp11 << 2;
            // Even part: the product z1 is shared by outputs 2 and 6, so it is computed once.
            z1 = (tmp12 + tmp13) * 4433;
            data[i + 2] = MathUtil.roundShiftRight(z1 + tmp13 * 6270, 11);
            data[i + 6] = MathUtil.roundShiftRight(z1 - tmp12 * 15137, 11);
            // Odd part: the four differences are paired into z1–z4 and multiplied, and z5 is the
            // product that z3 and z4 both receive before they are summed into outputs 7, 5, 3 and
            // 1.
            z1 = tmp4 + tmp7;
            z2 = tmp5 + tmp6;
            z3 = tmp4 + tmp6;
            z4 = tmp5 + tmp7;
            z5 = (z3 + z4) * 9633;
            tmp4 *= 2446;
            tmp5 *= 16819;
            tmp6 *= 25172;
            tmp7 *= 12299;
            z1 *= -7373;
            z2 *= -20995;
            z3 *= -16069;
            z4 *= -3196;
            z3 += z5;
            z4 += z5;
            data[i + 7] = MathUtil.roundShiftRight(tmp4 + z1 + z3, 11);
            data[i + 5] = MathUtil.roundShiftRight(tmp5 + z2 + z4, 11);
            data[i + 3] = MathUtil.roundShiftRight(tmp6 + z2 + z3, 11);
            data[i + 1] = MathUtil.roundShiftRight(tmp7 + z1 + z4, 11);
            --ctr;
            i += DecoderConstants.BLOCK_DIM;
        }

        i = 0;

        // second pass over the columns
        for (ctr = DecoderConstants.BLOCK_DIM - 1; ctr >= 0; ++i) {
            // The same butterfly runs down each column: entries of one column lie BLOCK_DIM apart,
            // i steps to the next column, and ctr again limits the loop to BLOCK_DIM passes.
            tmp0 = data[i + DecoderConstants.BLOCK_DIM * 0] + data[i + DecoderConstants.BLOCK_DIM * 7];
            tmp7 = data[i + DecoderConstants.BLOCK_DIM * 0] - data[i + DecoderConstants.BLOCK_DIM * 7];
            tmp1 = data[i + DecoderConstants.BLOCK_DIM * 1] + data[i + DecoderConstants.BLOCK_DIM * 6];
            tmp6 = data[i + DecoderConstants.BLOCK_DIM * 1] - data[i + DecoderConstants.BLOCK_DIM * 6];
            tmp2 = data[i + DecoderConstants.BLOCK_DIM * 2] + data[i + DecoderConstants.BLOCK_DIM * 5];
            tmp5 = data[i + DecoderConstants.BLOCK_DIM * 2] - data[i + DecoderConstants.BLOCK_DIM * 5];
            tmp3 = data[i + DecoderConstants.BLOCK_DIM * 3] + data[i + DecoderConstants.BLOCK_DIM * 4];
            tmp4 = data[i + DecoderConstants.BLOCK_DIM * 3] - data[i + DecoderConstants.BLOCK_DIM * 4];
            tmp10 = tmp0 + tmp3;
            tmp13 = tmp0 - tmp3;
            tmp11 = tmp1 + tmp2;
            tmp12 = tmp1 - tmp2;
            data[i + DecoderConstants.BLOCK_DIM * 0] = MathUtil.roundShiftRight(tmp10 + tmp11, 2);
            data[i + DecoderConstants.BLOCK_DIM * 4] = MathUtil.roundShiftRight(tmp10 - tmp11, 2);
            z1 = (tmp12 + tmp13) * 4433;
            data[i + DecoderConstants.BLOCK_DIM * 2] = MathUtil.roundShiftRight(z1 + tmp13 * 6270, 15);
            data[i + DecoderConstants.BLOCK_DIM * 6] = MathUtil.roundShiftRight(z1 + tmp12 * -15137, 15);
            z1 = tmp4 + tmp7;
            z2 = tmp5 + tmp6;
            z3 = tmp4 + tmp6;
            z4 = tmp5 + tmp7;
            z5 = (z3 + z4) * 9633;
            tmp4 *= 2446;
            tmp5 *= 16819;
            tmp6 *= 25172;
            tmp7 *= 12299;
            z1 *= -7373;
            z2 *= -20995;
            z3 *= -16069;
            z4 *= -3196;
            z3 += z5;
            z4 += z5;
            data[i + DecoderConstants.BLOCK_DIM * 7] = MathUtil.roundShiftRight(tmp4 + z1 + z3, 15);
            data[i + DecoderConstants.BLOCK_DIM * 5] = MathUtil.roundShiftRight(tmp5 + z2 + z4, 15);
            data[i + DecoderConstants.BLOCK_DIM * 3] = MathUtil.roundShiftRight(tmp6 + z2 + z3, 15);
            data[i + DecoderConstants.BLOCK_DIM * 1] = MathUtil.roundShiftRight(tmp7 + z1 + z4, 15);
            --ctr;
        }

        return data;
    }

    /**
     * The cast means a non-string argument throws ClassCastException, and null fails at length().
     * Walking from the last character, it XORs that character with '4', the one before it with
     * 'd', and so on; in a three-character input, indexes 2 and 0 use '4' and index 1 uses 'd'.
     * Each result keeps its position in the returned string.
     */
    public static String decodeString(Object value) {
        String text = (String) value;
        int len = text.length();
        char[] clear = new char[len];
        int index = len - 1;

        // characters are XORed from the end, alternating between two keys
        while (index >= 0) {
            char old = text.charAt(index);
            clear[index] = (char) (old ^ '4');
            --index;
            if (index < 0) {
                break;
            }

            old = text.charAt(index);
            clear[index] = (char) (old ^ 'd');
            --index;
            if (index < 0) {
                break;
            }
        }

        return new String(clear);
    }

    /**
     * Transforms the blocks of one MCU: each block is level-shifted, put through the DCT and
     * quantised with the table of its component; the blocks are changed in place and returned.
     */
    public Block2[] processBlocks(ItemArrayHolder2 blocksAndHuffTabs) {
        // A scratch array reused for every block; each block overwrites all BLOCK_SIZE entries
        // before the transform, so nothing carries over from the previous block.
        int[] dctCoeffs = new int[DecoderConstants.BLOCK_SIZE];

        int y;
        // rr is both the block's place in the MCU and its slot in tables, so the block order must
        // match the order in which reset filled the slots.
        for (int rr = y = 0; rr < blocksAndHuffTabs.getItems().length; ++rr) {
            int j;
            // j counts and y indexes the same entries; subtracting 128 centres the samples, so a
            // sample of 200 becomes 72.
            for (j = y = 0; j < DecoderConstants.BLOCK_SIZE; ++y) {
                int ranValue = blocksAndHuffTabs.getItems()[rr].getData()[y];
                dctCoeffs[y] = ranValue - 128;
                ++j;
            }

            // inverseDct works on dctCoeffs in place, so dequantised is the same array.
            int[] dequantised = inverseDct(dctCoeffs);
            j = 0;

            for (y = 0; j < DecoderConstants.BLOCK_SIZE; ++y) {
                // The low nibble of the table recorded for this block selects the row of
                // quantTables.
                int qtableVal = quantTables[tables[rr].getLowNibble() & 255][y];
                int dctval = dequantised[y];
                int ranValue = 0;
                // Adds half the divisor to the magnitude, divides, and then restores the sign, so
                // rounding is symmetric around zero. With a table value of 40, -100 becomes
                // -(120/40) = -3, and 15 becomes 0 because 15 + 20 is below 40.
                if (dctval < 0) {
                    int absdctval = -dctval + (qtableVal >> 1);
                    ranValue = absdctval >= qtableVal ? absdctval / qtableVal : 0;
                    ranValue = -ranValue;
                } else {
                    int absdctval = dctval + (qtableVal >> 1);
                    ranValue = absdctval >= qtableVal ? absdctval / qtableVal : 0;
                }

                // Stored as short, so from here on the block holds coefficients instead of
                // samples.
                blocksAndHuffTabs.getItems()[rr].getData()[y] = (short) ranValue;
                ++j;
            }
        }

        return blocksAndHuffTabs.getItems();
    }

    /**
     * Readies the transformer for the current scan: loads the quantisation table of each
     * component the scan holds, and notes which table each block of an MCU uses.
     */
    public void reset() {
        // index runs across all components, so each component's slots follow directly after those
        // of the previous component.
        int index = 0;

        for (int t = 0; t < source.getScanHeader().getComponents().length; ++t) {
            PackedNibbleRecord scanComp = source.getScanHeader().getComponents()[t];
            byte ans2 = scanComp.getQuantTableId();
            // ans2 serves both as the key into the context's table map and, masked to 0–255, as
            // the index into quantTables, so it must be below 4.
            CompressedTable table = (CompressedTable) source.getQuantizationTables().get_Item(ans2);

            int k;
            // A table id is loaded only the first time it is met; later calls reuse the stored
            // copy even if the context's table has changed.
            if (quantTables[ans2 & 255] == null) {
                quantTables[ans2 & 255] = new int[DecoderConstants.BLOCK_SIZE];
                k = 0;

                for (int j = 0; k < DecoderConstants.BLOCK_SIZE; ++j) {
                    // Each value is read as unsigned 16 bits and shifted left by 3, so a table
                    // entry of 16 becomes 128 for the division in processBlocks.
                    quantTables[ans2 & 255][k] = (table.values[j] & '\uffff') << 3;
                    ++k;
                }
            }

            // one table slot per block of the component
            for (int row = 0; row < (scanComp.getSecondNibble() & 255); ++row) {
                // A component whose nibbles are 2 and 2 takes four consecutive slots; if the total
                // over all components exceeds 10, the store throws ArrayIndexOutOfBoundsException.
                for (int col = 0; col < (scanComp.getFirstNibble() & 255); ++col) {
                    tables[index] = table;
                    ++index;
                }
            }
        }

    }
}
