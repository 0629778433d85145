/*
 * Counts how often each value occurs across the arrays passed to tally and reports the leading
 * values. One sorted list is shared: tally finds or inserts an entry per value, keeping its count
 * in tag, and topValues reorders that list with ScoreComparator before reading the first keys.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.List;

public class FrequencyCounter implements ValueTally {
    private final List<ValueComparator> counts = new List<>();

    private FrequencyCounter() {}

    public FrequencyCounter(CounterAccess access) {
        this();
    }

    @Override
    public void tally(Rectangle alpha, int[] draftDst, IntPoint4 inputPoint, IntPoint4 pore) {
        for (int grey : draftDst) {
            ValueComparator entry = new ValueComparator(null);
            entry.sortKey = grey;
            entry.tag = 1;
            // the entry also serves as the comparator for the sorted list
            int index = counts.binarySearch(entry, entry);
            if (index < 0) {
                counts.insertItem(~index, entry);
            } else {
                ValueComparator curr = counts.get_Item(index);
                curr.tag++;
            }
        }
    }

    public int[] topValues(int amount) {
        counts.sort( new ScoreComparator() );
        int [] mostCommonValues = new int[amount];
        // Slots past the number of distinct values stay 0, so asking for 4 values after seeing 2
        // distinct ones returns two keys followed by two zeros.
        int max = PdfMath.minInt(amount, ( counts.size() ) );
        int n=0;
        for (int i = 0; i < max; i++, n++) {
            mostCommonValues[n] = counts.get_Item(i).sortKey;
        }
        return mostCommonValues;
    }
}
