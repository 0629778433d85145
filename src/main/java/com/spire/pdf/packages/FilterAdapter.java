/*
 * A filter task that forwards every argument unchanged to the static FilterHost.filter. It passes
 * the host it is given as an argument, not the owner stored at construction.
 */
package com.spire.pdf.packages;

public class FilterAdapter extends FilterBlockTask {

    public final FilterHost owner;

    public FilterAdapter(FilterHost owner) {
        this.owner = owner;
    }

    @Override
    public void applyFilter(FilterHost host, int[] pixels, int pixelOffset, int pixelStride, int x, int y, int width, int height, byte[] data, int dataOffset, int dataStride, int bitDepth, int channel, int mode) {
        FilterHost.filter(host, pixels, pixelOffset, pixelStride, x, y, width, height, data, dataOffset, dataStride, bitDepth, channel, mode);
    }
}
