package com.spire.pdf.packages;

import java.io.IOException;

public class BitReader {
    private final byte[] data;
    private final int samplesPerPixel;
    private final int bitsPerSample;
    // Bit cursor for reading the data as a stream, least significant bit first (as Deflate packs it).
    private int nextByte;
    private int bitBuffer;
    private int bitsInBuffer;

    public BitReader(byte[] data, int samplesPerPixel, int bitsPerSample) {
        this.data = data;
        this.samplesPerPixel = samplesPerPixel;
        this.bitsPerSample = bitsPerSample;
    }

    /** A reader of the stream's bytes as a stream of bits, a byte a sample. */
    public BitReader(ByteArrayStream stream) {
        this(stream.toByteArray(), 8, 8);
    }

    // Undoes an alternating two-key XOR, walking from the last character
    public static String decodeString(Object enc) {
        String xorEncoded = (String) enc;
        int n = xorEncoded.length();
        char[] xorChars = new char[n];
        n--;
        while (n >= 0) {
            xorChars[n] = (char) (xorEncoded.charAt(n) ^ 46);
            n--;
            if (n >= 0) {
                xorChars[n] = (char) (xorEncoded.charAt(n) ^ 77);
                n--;
            } else {
                break;
            }
        }
        return new String(xorChars);
    }

    public int readSampleByte(int i, int j)
            throws CodecException, IOException {
        int b = readSample(i, j);
        int bitShift = 8 - bitsPerSample;
        if (bitShift > 0) {
            b = b << bitShift;
        } else if (bitShift < 0) {
            b = b >> -bitShift;
        }
        return b & 0xff;
    }

    public int readSample(int i, int j) throws CodecException, IOException {
        int b;
        int bitOffset = samplesPerPixel * i + bitsPerSample * j;
        int byteIndex = bitOffset >> 3;
        if (bitsPerSample == 8) {
            b = data[byteIndex] & 0xff;
        } else if (bitsPerSample < 8) {
            int bitShift = 8 - ((samplesPerPixel * i) & 7) - bitsPerSample;
            b = data[byteIndex] & 0xff;
            b = b >> bitShift;
            // calculate bitmask with bitsPerSample bit positions
            int bitMask = ((1 << bitsPerSample) - 1);
            b = b & bitMask;
        } else if (bitsPerSample == 16) {
            b = (data[byteIndex] & 0xff) << 8;
            byteIndex++;
            b = b | (data[byteIndex] & 0xff);
        } else {
            throw new CodecException(ErrorText.decodeString("") + bitsPerSample);
        }
        return b;
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decode(String value) {
        return value;
    }

    /** The next count bits of the stream without taking them, or -1 when fewer remain. */
    public int peekBits(int count) {
        while (bitsInBuffer < count && nextByte < data.length) {
            bitBuffer |= (data[nextByte++] & 0xff) << bitsInBuffer;
            bitsInBuffer += 8;
        }
        if (bitsInBuffer < count) {
            return -1;
        }
        return bitBuffer & ((1 << count) - 1);
    }

    /** Takes count bits that peekBits has looked at. */
    public void skipBits(int count) {
        bitBuffer >>>= count;
        bitsInBuffer -= count;
    }

    /** The bits read ahead and not yet taken. */
    public int availableBits() {
        return bitsInBuffer;
    }
}
