/*
 * Compares two histogram entries by one colour channel, picked by index when the comparator is
 * built, so entries can be sorted along that channel.
 */
package com.spire.pdf.packages;

import java.util.Comparator;

/** Orders histogram entries by one channel: 0 red, 1 green, 2 blue, 3 alpha. */
public class ChannelComparator implements Comparator<Object> {

    private final ColorQuantizer quantizer;

    private final int channel;

    public ChannelComparator(ColorQuantizer quantizer, int channel) {
        this.quantizer = quantizer;
        this.channel = channel;
    }

    private int valueOf(HistogramEntry entry) {
        // An index outside 0 to 3 is not rejected when the comparator is built; it throws only
        // when the first comparison is made.
        switch (channel) {
            case 0:
                return entry.red;
            case 1:
                return entry.green;
            case 2:
                return entry.blue;
            case 3:
                return entry.alpha;
            default:
                throw new IllegalArgumentException("channel " + channel);
        }
    }

    @Override
    public int compare(Object a, Object b) {
        // Integer.compare avoids the overflow a subtraction could give; an argument that is not a
        // HistogramEntry throws ClassCastException.
        return Integer.compare(valueOf((HistogramEntry) a), valueOf((HistogramEntry) b));
    }
}
