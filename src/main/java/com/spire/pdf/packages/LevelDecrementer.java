/*
 * Lowers by one every odd-indexed entry of buffer below outOffset, so [5,9,12,20] with outOffset 4
 * becomes [5,8,12,19]. It then runs dropUnorderedPairs and mergeRanges and hands the result to
 * output.
 */
package com.spire.pdf.packages;

public class LevelDecrementer extends IntRangeUtil {

    @Override
    public void transformBlock(CodecBuffer output, int[] buffer, int[] temp, int outOffset, int count){
        int srcPos = 1;

        while (srcPos < outOffset){
            buffer[srcPos] = buffer[srcPos] - 1;
            srcPos += 2;
        }

        output.mergeEntries(buffer, mergeRanges(buffer, dropUnorderedPairs(buffer, outOffset)));
    }
}
