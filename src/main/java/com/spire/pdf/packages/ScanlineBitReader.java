/*
 * Reads decoded rows into the caller's buffers one row group at a time. For each row, the block
 * reader fills per-component buffers in up to 8 steps, and then the row decoder runs. Progress is
 * kept in rowIndex and bitIndex, so readBits can stop early and resume on the next call. reset
 * rewinds this state unless the source has completed.
 */
package com.spire.pdf.packages;

public class ScanlineBitReader
{
    /**
     * Room for up to 10 components; the constructor fills one slot per component.
     */
    private byte[][][] rowBuffers = new byte[10][][];
    private boolean endReached;
    private int bitIndex;
    private int rowIndex;
    private DecoderHeader source;


    public ScanlineBitReader(DecoderHeader decodertHeader) {
        this.source = decodertHeader;
        int index = 0;
        while (index < decodertHeader.componentCount) {
            // Each component buffer is sized in 8-unit blocks, for example 4 by 3 blocks gives 32
            // by 24.
            byte[][] matrix = ArrayUtil.toByteMatrix(ExecutionContext.newByteMatrix(decodertHeader.getComponents()[index].getWidthInBlocks()*8,decodertHeader.getComponents()[index].getHeightInBlocks()*8));
            int current = index;
            index++;
            rowBuffers[current] = matrix;
        }
    }


    public void readBits(byte[][] bits, int[] bitsHeight, int rows) {
        while (rowIndex < source.rowCount) {
            if (bitIndex < 8) {
                // A one-element array lets readRows return the updated step count.
                int[] bitIndexHolder = new int[] {bitIndex};
                source.blockReader.readRows(bits, bitsHeight, rows, rowBuffers, bitIndexHolder, 8);
                bitIndex = bitIndexHolder[0];
            }

            // Fewer than 8 steps means the rows are not yet complete; the loop stops and resumes
            // from bitIndex on the next call.
            if (bitIndex != 8) {
                break;
            }

            if (source.rowDecoder.decodeRows(rowBuffers)) {
                if (endReached) {
                    // This undoes the single decrement made when decoding last failed, so the net
                    // change to bitsHeight[0] stays within one.
                    bitsHeight[0]++;
                    endReached = false;
                }

                bitIndex = 0;
                ++rowIndex;
            } else {
                if (!endReached) {
                    // The endReached flag means repeated failures decrement only once.
                    bitsHeight[0]--;
                    endReached = true;
                }
                break;
            }
        }
    }


    public void reset(DecodeMode decodertType) {
        if (!source.completed) {
            rowIndex = 0;
            bitIndex = 0;
            endReached = false;
            // Only a non-DEFAULT mode sends the RESET event; the DEFAULT mode rewinds without
            // notifying.
            if (decodertType != DecodeMode.DEFAULT) {
                source.dispatchEvent(DecodeErrors.RESET);
            }
        }

    }
}
