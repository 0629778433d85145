package com.spire.pdf.packages;

/**
 * Hands the rows of pixels a surface gives on to an image pipeline stage, region by region.
 */
public class PixelConsumerSink implements RowSink {

    private final RegionFilter consumer;

    public PixelConsumerSink(RegionFilter consumer) {
        this.consumer = consumer;
    }

    @Override
    public void writeRow(Rectangle area, int[] pixels, IntPoint4 first, IntPoint4 last) {
        consumer.apply(area, pixels, first, last);
    }
}
