/*
 * Holds a sink host; forwardBlock passes its arguments unchanged to FilterHost.handleBlock, using
 * the given host, not the stored sink.
 */
package com.spire.pdf.packages;

public class RasterBridge extends ProcessingTask {
    public final FilterHost sink;

    public RasterBridge(FilterHost sink) {
        this.sink = sink;
    }

    @Override
    public void forwardBlock(FilterHost host, int[] intData, int p0, int p1, int p2, int p3, int p4, int p5, byte[] byteData, int p6, int p7) {
        FilterHost.handleBlock(host, intData, p0, p1, p2, p3, p4, p5, byteData, p6, p7);
    }
}
