/*
 * Plugs FilterHost's static block transform into the ProcessingTask hierarchy: the constructor
 * keeps a FilterHost in sourceBuffer, and transform passes every one of its arguments through
 * unchanged to FilterHost.transform.
 */
package com.spire.pdf.packages;

public class BlockTransformAdapter extends ProcessingTask
{
    public final FilterHost sourceBuffer;
    
    public BlockTransformAdapter(final FilterHost sourceBuffer) {
        this.sourceBuffer = sourceBuffer;
    }
    
    @Override
    public void transform(final FilterHost source, final int[] data, final int offset, final int values, final int byteIndex, final int bitLength, final int Xshift, final int Yshift, final byte[] order, final int height, final int width) {
        FilterHost.transform(source, data, offset, values, byteIndex, bitLength, Xshift, Yshift, order, height, width);
    }
}
