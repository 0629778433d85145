/*
 * Maps short samples through per-channel rows of a table by subtracting the table's offset and
 * indexing the row. With one channel, every input element goes through row 0. With several
 * channels, only the first getChannels() elements are mapped, each through its own row. Results go
 * into the caller's output array, or into a new one when that argument is null.
 */
package com.spire.pdf.packages;

public class ShortLookupTable extends BaseLookupTable {
    public ShortLookupTable(int offset, short[] table) {
        super(offset, 1);
        this.table = new short[1][table.length];
        // The given array itself becomes row 0, replacing the row just allocated, so later changes
        // to the caller's array show through the table.
        this.table[0] = table;
    }

    public ShortLookupTable(int offset, short[][] table) {
        super(offset, table.length);
        // Reads table[0], so an empty outer array throws here. Each row is then replaced by the
        // caller's own row array, not a copy of it.
        this.table = new short[table.length][table[0].length];
        int i = 0;
        do {
            int i1 = i + 1;
            this.table[i] = table[i];
            i = i1;
        } while (i < table.length);
    }

    public short[] lookup(short[] sArr, short[] tmp) {
        if (tmp == null) {
            tmp = new short[sArr.length];
        }

        int offset = this.getOffset();
        int i;
        int i1;
        if (this.getChannels() == 1) {
            i = 0;
            i1 = 0;

            while (i < sArr.length) {
                // Example with offset 10: sample 13 reads table[0][3]. A sample below the offset
                // gives a negative index and throws.
                int j = sArr[i] - offset;
                short s = this.table[0][j];
                ++i;
                tmp[i1] = s;
                i1 = i;
            }
        } else {
            short s1 = 0;

            // Reads exactly getChannels() input elements, so a shorter input or output array
            // throws.
            for (i = 0; i < this.getChannels(); ++i) {
                i1 = sArr[i] - offset;
                s1 = this.table[i][i1];
                tmp[i] = s1;
            }
        }

        return tmp;
    }

    public final short[][] getTable() {
        return this.table;
    }

    @Override
    public int[] lookupInts(int[] intArr, int[] numArr) {
        if (numArr == null) {
            numArr = new int[intArr.length];
        }

        int offset = this.getOffset();
        int i;
        int i1;
        int i2;
        if (this.getChannels() == 1) {
            i = 0;
            i1 = 0;

            while (i1 < intArr.length) {
                int j = intArr[i1] - offset;
                // The short entry widens to int with its sign kept, so a negative entry stays
                // negative.
                int modifiedTableValue = this.table[0][j];
                ++i1;
                numArr[i] = modifiedTableValue;
                i = i1;
            }
        } else {
            i1 = 0;

            for (i2 = 0; i2 < this.getChannels(); ++i2) {
                i = intArr[i2] - offset;
                i1 = this.table[i2][i];
                numArr[i2] = i1;
            }
        }
        return numArr;
    }

    private short[][] table;
}
