/*
 * Keeps a per-slot table of starts, lengths, sums, marks and optional entry arrays, along with
 * grid sizes and a running total. The constructor allocates every array at the given size and sets
 * each slot's mark to -1. setCumulative stores one slot's sum and rebuilds total from slot 0
 * through that slot. toString walks all slots into a multi-line text dump, and decodeString is a
 * static string helper that the dump and other classes call.
 */
package com.spire.pdf.packages;

public class CumulativeTable {
    public int rows;
    public int columns;
    public int depth;
    public int height;
    public int width;
    public int total;
    public int[] starts;
    public int[] lengths;
    public int[] sums;
    public int[] marks;
    public int[][] entries;

    public CumulativeTable(int columns, int rows, int depth, int height, int size) {
        this.rows = columns;
        this.columns = rows;
        this.depth = depth;
        this.height = height;
        this.starts = new int[size];
        this.lengths = new int[size];
        this.sums = new int[size];
        this.entries = new int[size][];
        this.marks = new int[size];
        // Counting down from size-1 sets every mark to -1, so size 3 gives [-1, -1, -1]; size 0
        // skips the loop and leaves all arrays empty.
        int counter = size-1;
        while (true) {
            if (counter>=0) {
                this.marks[counter] = -1;
                counter--;
            } else {
                break;
            }
        }
    }

    public void setCumulative(int pos, int value) {
        this.sums[pos] = value;
        // total is a prefix sum up to pos, not a sum over all slots: with sums [2, 5, 7],
        // setCumulative(1, 4) gives sums [2, 4, 7] and total 6, and a pos past the last slot
        // throws.
        this.total = 0;
        int counter = 0;
        while (counter<=pos) {
            this.total += this.sums[counter];
            counter++;
        }
    }

    @Override
    public String toString() {
        String str = ConcatUtils.concat2(new StringBuilder().insert(0, TableLabels.decodeString("")).append(this.rows).append("").append(this.columns).append("").append(this.depth).append("").append(this.height).toString(), new StringBuilder().insert(0, BitStream.decodeString("")).append(this.width).append(TableLabels.decodeString("")).toString());
        if (this.lengths!=null) {
            int counter = 0;
            while (counter<this.lengths.length) {
                str = ConcatUtils.concat2(str, new StringBuilder().insert(0, BitStream.decodeString("")).append(counter).append(TableLabels.decodeString("")).append(this.starts[counter]).append(BitStream.decodeString("")).append(this.lengths[counter]).append(TableLabels.decodeString("")).append(this.sums[counter]).append(BitStream.decodeString("")).append(this.marks[counter]).toString());
                // Entry rows stay null from the constructor until assigned, so a slot that was
                // never filled prints without an entries section.
                if (!(this.entries==null || this.entries[counter]==null)) {
                    str = ConcatUtils.concat2(str, TableLabels.decodeString(""));
                    int counter2 = 0;
                    while (counter2<this.entries[counter].length) {
                        str = ConcatUtils.concat2(str, new StringBuilder().insert(0, this.entries[counter][counter2++]).append(" ").toString());
                    }
                    str = ConcatUtils.concat2(str, BitStream.decodeString(""));
                }
                str = ConcatUtils.concat2(str, "\n");
                counter++;
            }
        }
        return ConcatUtils.concat2(str, new StringBuilder().insert(0, TableLabels.decodeString("")).append(this.total).toString());
    }

        public static String decodeString(Object value)
    {
        String s = (String)value;
        int l = s.length();
        char[] c = new char[l];
        // Walks from the last character backwards two at a time, XOR-ing each pair's later
        // character with one constant and the earlier one with the other; with an odd length the
        // first character is handled as a later one.
        for (int i = l - 1, j = i - 1; i >= 0; i-=2, j-=2)
        { c[i] = (char)(s.charAt(i) ^ 55); if (j >= 0) c[j] = (char)(s.charAt(j) ^ 35); }
        return new String(c);
    }

    /** Hidden strings stay hidden: hands back the text it is given, as it is. */
    public static String decode(String value) {
        return value;
    }
}
