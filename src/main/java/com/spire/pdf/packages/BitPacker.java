/*
 * Collects fixed-width samples for a DigestUpdater. It hands the subclass's unpackChunk runs of
 * values sized to fit both the buffer and the current group, then flushes the filled bytes to the
 * output. Each group holds channels times bytesPerValue samples. After a group ends, the output is
 * told to skip up to bytesPerValue, remaining shrinks by that amount and a new group size is set,
 * so processing stops once remaining reaches zero. The capacity checks rely on unpackChunk
 * advancing byteOffset and bitIndex, the shared write cursor.
 */
package com.spire.pdf.packages;

public abstract class BitPacker {

    public BitPacker(int left, int startAt, int divisor, int padTo) {
        bitsPerSample = padTo;
        channels = left;
        bytesPerValue = divisor;
        remaining = startAt;
        // When one set of channels does not fill whole bytes, bytesPerValue is forced to 1. For
        // example, 3 channels of 4 bits give 12 bits, so pending becomes 3 and the buffer is 2
        // bytes.
        boolean misaligned = (channels * bitsPerSample) % 8 != 0;
        if (misaligned) {
            bytesPerValue = 1;
        }
        pending = bytesPerValue * channels;
        buffer = ByteArrayFactory.newArray(((channels * bitsPerSample + 7) / 8) * bytesPerValue);
        // Rejects a buffer too small to hold even one sample.
        if (buffer.length * 8 / bitsPerSample == 0) {
            throw new InvalidStateException(FixedByteArrayOutputStream.decryptString(""));
        }
    }

    private int bytesPerValue;
    private int remaining;
    public final byte[] buffer;
    public final int channels;
    private final int bitsPerSample;
    public int bitIndex = 7;
    public int byteOffset = 0;
    public int pending;

    public void unpack(int[] values, DigestUpdater output) {
        int offset = 0;
        int end = values.length;
        int len = buffer.length;

        int n = computeChunkSize(end - offset);

        while (n > 0) {
            unpackChunk(values, offset, n);
            offset += n;
            pending -= n;
            // Counts the samples that still fit. For example, a 2-byte buffer with byteOffset 1
            // and bitIndex 3 gives (8 - 4) / 4 = 1 for 4-bit samples.
            int m = ((len - byteOffset) * 8 - (7 - bitIndex)) / bitsPerSample;
            if (pending == 0 || m == 0) {
                // Counts a partly written last byte so that it is included in the flush.
                if (pending == 0 && bitIndex != 7) {
                    byteOffset++;
                }
                output.update(buffer, byteOffset);
                if (pending == 0) {
                    int a = PdfMath.minInt(remaining, bytesPerValue);
                    output.skip(a);
                    remaining -= a;
                    pending = channels * PdfMath.minInt(remaining, bytesPerValue);
                    bitIndex = 7;
                }
                else if (byteOffset > 0 && byteOffset < len && bitIndex < 7) {
                    buffer[0] = buffer[byteOffset];
                }
                byteOffset = 0;
            }
            n = computeChunkSize(end - offset);
        }
    }

    private int computeChunkSize(int wanted) {
        int available = ((buffer.length - byteOffset) * 8 - (7 - bitIndex)) / bitsPerSample;
        return PdfMath.minInt(PdfMath.minInt(wanted, available), pending);
    }

    public abstract void unpackChunk(int[] data, int offset, int length);

}
