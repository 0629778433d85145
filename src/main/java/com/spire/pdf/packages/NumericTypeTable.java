/*
 * BidirectionalMap whose instance initializer adds seven labels for the values 0 through 6,
 * alternating between two decoders. It runs after super(tfirst, tlast) returns.
 */
package com.spire.pdf.packages;

public final class NumericTypeTable extends BidirectionalMap
{
    {
        addEntry(EncodedLabels.decode(""), 0L);
        addEntry(CastException.decode(""), 1L);
        addEntry(EncodedLabels.decode(""), 2L);
        addEntry(CastException.decode(""), 3L);
        addEntry(EncodedLabels.decode(""), 4L);
        addEntry(CastException.decode(""), 5L);
        addEntry(EncodedLabels.decode(""), 6L);
    }

    public NumericTypeTable(Class tfirst, Class tlast) {
      super(tfirst, tlast);
    }
}
