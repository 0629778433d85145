package com.spire.pdf.packages;

public class BitPackingWriter extends BitPacker {

    private final ColorPalette bitReader;

    public BitPackingWriter(int numChannels, int bitsPerSample, int startBitIdx, ColorPalette in) {

        super(numChannels, bitsPerSample, startBitIdx, 1);
        if (in == null) throw new NullValueException(NameDecoderB.decodeString(""));
        bitReader = in;

    }  // end constructor BitPackingWriter(int numChannels, int bitsPerSample, int startBitIdx, ColorPalette in)

    @Override
    public void unpackChunk(int[] array, int start, int count) {

        int sourceByteIdx;
        while (count > 0) {

            // number of bits "n" that still fit into the current byte
            int n = MathUtils.minInt(bitIndex + 1, count);
            sourceByteIdx = byteOffset;
            byte x = buffer[sourceByteIdx];  // current byte
            for (int i = 0; i < n; i++) {
                int a = bitReader.getNearestArgbIndex(array[start++]);
                byte yMask = (byte)(1 << bitIndex);
                if (a == 1)
                    x |= yMask;
                else
                    x &= (byte)(~yMask & 0xFF);
                --bitIndex;
            }

            // wrote "n" bits so subtract them from "count"
            count -= n;
            // messed with "x" update actual "buffer"
            buffer[sourceByteIdx] = x;
            if (bitIndex < 0) {
                bitIndex = 7;
                ++byteOffset;
            }

        }

    }  // end public void unpackChunk(int[] array, int start, int count)

}  // end public class BitPackingWriter
