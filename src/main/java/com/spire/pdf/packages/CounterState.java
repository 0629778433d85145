package com.spire.pdf.packages;

/**
 * What a pattern's nodes tell about the input they can match: the least
 * length, the greatest count, whether that greatest count is bounded, and
 * whether the match is exact (least and greatest agree).
 */
public class CounterState {

    public int length;
    public int count;
    public boolean bounded;
    public boolean exact;

    public CounterState() {
        reset();
    }

    public void reset() {
        this.length = 0;
        this.count = 0;
        this.bounded = true;
        this.exact = true;
    }
}
