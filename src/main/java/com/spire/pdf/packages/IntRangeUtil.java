/*
 * Edits int arrays of flat start/end pairs in place and returns the new used length; only that
 * prefix of the array stays meaningful afterwards.
 */
package com.spire.pdf.packages;

public abstract class IntRangeUtil {

    /**
     * Example: [1,3,4,6] with length 4: at i=1, 3 is not below 1 but 3 >= 4-1, so 3 and 4 are
     * removed, leaving [1,6] and returning 2.
     */
    public static int mergeRanges(int[] ranges, int length) {
        for (int i = 1; i < length - 1; i += 2) {
            // A pair whose end is below its start is deleted whole; otherwise a pair touching or
            // overlapping the next is joined, and i steps back so the joined pair is checked
            // again.
            if (ranges[i] < ranges[i - 1]) {
                int remaining = length - i;
                length -= 2;
                System.arraycopy(ranges, i + 1, ranges, i - 1, remaining - 1);
                i -= 2;
            } else if (ranges[i] >= (ranges[i + 1] - 1)) {
                int remaining = length - i;
                length -= 2;
                System.arraycopy(ranges, i + 2, ranges, i, remaining - 2);
                i -= 2;
            }
        }
        return length;
    }

    /**
     * Example: [5,2,1,3] with length 4 drops the pair 5,2 and returns 2.
     */
    public static int dropUnorderedPairs(int[] ranges, int length) {
        for (int i = 0; i < length; i += 2) {
            if (ranges[i] > ranges[i + 1]) {
                length -= 2;
                System.arraycopy(ranges, i + 2, ranges, i, length - i);
                i -= 2;
            }
        }
        return length;
    }

    public abstract void transformBlock(CodecBuffer codecBuffer, int[] block, int[] output, int offset, int count);
}
