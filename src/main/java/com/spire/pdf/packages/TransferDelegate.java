/*
 * Transfer strategy that forwards each transferPixels call, with every argument unchanged, to the
 * static FilterHost.applyTransfer.
 */
package com.spire.pdf.packages;

public class TransferDelegate extends TransferBase {
    public final FilterHost source;

    public TransferDelegate(FilterHost source) {
        this.source = source;
    }

    @Override
    public void transferPixels(FilterHost source, int[] src, int srcXOffset, int srcScanlineWidth1, int srcOffset, int srcY, int destYOffset, int destXOffset, byte[] dst, int srcScanlineWidth2, int dstOffset, int destXEnd, int destYEnd, int destY) {
        // The source argument is forwarded, not the source field set by the constructor.
        FilterHost.applyTransfer(source, src, srcXOffset, srcScanlineWidth1, srcOffset, srcY, destYOffset, destXOffset, dst, srcScanlineWidth2, dstOffset, destXEnd, destYEnd, destY);
    }
}
