/*
 * Unpacks samples smaller than a byte through a lookup table indexed by whole byte values
 * (0..255). Each row holds the values that byte yields at successive sample positions, so one
 * lookup serves every sample taken from that byte.
 */
package com.spire.pdf.packages;

public class IndexedUnpacker extends RasterDecoder {
    private final int[][] decodeTable;

    public IndexedUnpacker(int depth, int readerIndex, int readerOffset, int[][] table,
                        Rectangle paddingFrame) {
        super(depth, readerIndex, readerOffset, paddingFrame.Clone());
        this.decodeTable = table;
    }

    @Override
    public void unpackPixels(int[] dest, int[] destIndex, byte[] data, int readByteIndex, int readBitIndex, int valuesTotalRead) {
        int valuesRead = 0;
        while (valuesRead < valuesTotalRead) {
            // Takes as many samples as remain in the current byte, capped by the number still
            // wanted; for example, with 2 bits per value and readBitIndex 4, (8-4)/2 = 2 samples
            // are read from table positions 2 and 3.
            int valuesReadInCycle = PdfMath.minInt(valuesTotalRead - valuesRead, (8 - readBitIndex) / bitsPerValue());
            int[] map = decodeTable[data[readByteIndex] & 0xFF];
            // destIndex is a one-element holder, so the caller sees the advanced write position
            // after the method returns.
            for (int i = 0,c = readBitIndex / bitsPerValue(); i < valuesReadInCycle; dest[destIndex[0]++] = map[c++],i++)
                ;
            valuesRead += valuesReadInCycle;
            readBitIndex += bitsPerValue() * valuesReadInCycle;
            // Only a fully consumed byte advances readByteIndex, which requires bitsPerValue to
            // divide 8 so that the bit index lands exactly on 8.
            if (readBitIndex == 8) {
                readByteIndex++;
                readBitIndex = 0;
            }
        }
    }
}
