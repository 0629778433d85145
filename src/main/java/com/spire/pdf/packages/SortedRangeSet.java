/*
 * Works on int arrays of four-int records in which slot 0 of each array holds the index one past
 * its last used int, so 1 means empty and records start at index 1. advanceTo moves a forward-only
 * cursor through rangeData and copies qualifying records into active by way of insertActive;
 * removeEdge and sortActive remove records from active. unionRanges gathers record bounds into a
 * sorted boundary list, and the static intersect merges two sorted lists.
 */
package com.spire.pdf.packages;

public class SortedRangeSet {
    /**
     * advanceTo stops at the first record whose slot 1 exceeds hi, so these records are expected
     * in slot-1 order.
     */
    public int[] rangeData;
    public int[] active;
    public int[] pending;
    /**
     * Only moves forward, so a record that advanceTo passes over is never offered again.
     */
    public int position;

    public SortedRangeSet(int[] data) {
        rangeData = data;
        active = new int[16];
        pending = new int[16];
        active[0] = 1;
        pending[0] = 1;
        position = 1;
    }

    /**
     * Merges two sorted lists in the slot-0 layout into out and writes an element found in both
     * only once. Example: a = {4,1,3,5} and b = {3,3,4} give out = {5,1,3,4,5}, where the shared 3
     * is written once and 5 is copied after b runs out.
     */
    public static void intersect(int[] a, int[] b, int[] out) {
        int bIdx = 1;
        int aCount = a[0];
        int bCount = b[0];
        int aVal = a[1];
        int bVal = b[1];
        int aIdx = 1;
        int outIdx = 1;
        outer:
        while (aIdx < aCount) {
            int aElem = a[aIdx];
            if (aElem < bVal) {
                aIdx = aIdx + 1;
                out[outIdx] = aElem;
                outIdx++;
                continue;
            }
            while (bIdx < bCount) {
                bVal = b[bIdx];
                // If b has reached aElem and they are equal, both lists advance and one copy is
                // written; otherwise the outer loop tests aElem again.
                if (bVal >= aElem) {
                    if (aElem == bVal) {
                        aIdx = aIdx + 1;
                        out[outIdx] = aElem;
                        outIdx++;
                        bIdx = bIdx + 1;
                        if (aIdx < aCount) {
                            int nextElem = a[aIdx];
                        }
                        if (bIdx < bCount - 1) {
                            bVal = b[bIdx];
                        }
                    }
                    continue outer;
                }
                bIdx = bIdx + 1;
                out[outIdx] = bVal;
                outIdx++;
            }
            // b is exhausted: copy the rest of a
            while (aIdx < aCount) {
                out[outIdx] = a[aIdx];
                aIdx = aIdx + 1;
                outIdx++;
            }
            out[0] = outIdx;
            return;
        }
        // a is exhausted: copy the rest of b
        while (bIdx < bCount) {
            out[outIdx] = b[bIdx];
            bIdx = bIdx + 1;
            outIdx++;
        }
        out[0] = outIdx;
    }

    /**
     * Deletes every record whose slot 3 equals edgeId; pos stays put after a removal because the
     * next record has shifted into it.
     */
    public void removeEdge(int edgeId) {
        int count = active[0];
        int pos = 1;
        while (pos < count) {
            if (active[pos + 3] != edgeId) {
                pos += 4;
                continue;
            }
            count -= 4;
            if (pos < count) {
                System.arraycopy(active, pos + 4, active, pos, count - pos);
            }
        }
        active[0] = count;
    }

    /**
     * Example: with lo 5 and hi 10, a record whose slots 1 and 3 are 8 and 4 is skipped, while one
     * with 8 and 12 is inserted.
     */
    public void advanceTo(int lo, int hi) {
        while (position < rangeData[0] && rangeData[position + 1] <= hi) {
            if (rangeData[position + 3] >= lo) {
                insertActive(position);
            }
            position += 4;
        }
    }

    /**
     * The strict < puts the new record after any with an equal slot 0, so ties keep their arrival
     * order.
     */
    public void insertActive(int idx) {
        int count = active[0];
        active = ArrayUtil.grow(active, 4);
        int pos = 1;
        while (pos < count) {
            if (rangeData[idx] < active[pos]) {
                System.arraycopy(active, pos, active, pos + 4, count - pos);
                count = pos;
                break;
            }
            pos += 4;
        }
        System.arraycopy(rangeData, idx, active, count, 4);
    }

    /**
     * Scans from the last record back to the first and drops each record whose slot 1 is greater
     * than its slot 3.
     */
    public void sortActive() {
        int count = active[0];
        int pos = count - 4;
        while (pos > 0) {
            if (active[pos + 1] > active[pos + 3]) {
                count -= 4;
                if (pos < count) {
                    System.arraycopy(active, pos + 4, active, pos, count - pos);
                }
            }
            pos -= 4;
        }
        active[0] = count;
    }

    /**
     * Each record adds slot 1 and slot 3 plus one (an exclusive end) to a sorted list without
     * duplicates. Example: records (2,5) and (4,6) give {5,2,4,6,7}. intervals needs room for one
     * int plus two per record.
     */
    public void unionRanges(int[] intervals) {
        int idx = 1;
        int start = 1;
        int unionCount = 1;
        while (idx < rangeData[0]) {
            int lo = rangeData[idx + 1];
            int hi = rangeData[idx + 3] + 1;
            int k = start;
            // insert lo into the sorted list unless it is already there
            while (k < unionCount && intervals[k] < lo) {
                k++;
            }
            if (k >= unionCount || intervals[k] != lo) {
                if (k < unionCount) {
                    System.arraycopy(intervals, k, intervals, k + 1, unionCount - k);
                }
                unionCount++;
                intervals[k] = lo;
                start = k;
            }
            // insert hi the same way, searching on from lo's slot
            while (k < unionCount && intervals[k] < hi) {
                k++;
            }
            if (k >= unionCount || intervals[k] != hi) {
                if (k < unionCount) {
                    System.arraycopy(intervals, k, intervals, k + 1, unionCount - k);
                }
                unionCount++;
                intervals[k] = hi;
            }
            idx += 4;
        }
        intervals[0] = unionCount;
    }
}
