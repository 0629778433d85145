/*
 * Filter that reports one channel and computes 0 at every position, whatever the array or context.
 */
package com.spire.pdf.packages;

public class UnitChannelFilter extends MatrixFiller
{
    @Override
    public int computeValue(final int[][][] array, final int x, final int y, final ImageContext imageContext) {
        return 0;
    }
    
    @Override
    public int getChannelCount() {
        return 1;
    }
}
