/*
 * Forwards each pixel transfer call to the static FilterHost.transferPixels. Every argument,
 * including the host passed in rather than the target field, goes through unchanged.
 */
package com.spire.pdf.packages;

public class ForwardingDecoder extends TransferBase {
    public final FilterHost target;

    public ForwardingDecoder(FilterHost host) {
        this.target = host;
    }

    @Override
    public void transferPixels(FilterHost host, int[] pixels, int offset, int scanSize, int x, int y, int width, int height, byte[] data, int dataOffset, int dataLength, int srcX, int srcY, int mode) {
        FilterHost.transferPixels(host, pixels, offset, scanSize, x, y, width, height, data, dataOffset, dataLength, srcX, srcY, mode);
    }
}
