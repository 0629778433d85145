/*
 * Reads bytes in order out of a wrapped array, with a public cursor that each readInto call moves
 * forward by the number of bytes it actually copied.
 */
package com.spire.pdf.packages;

public class ByteArrayReader {
    public byte[] buffer;
    public int position;

    public ByteArrayReader(byte[] buffer) {
        this.buffer = buffer;
    }

    public int readInto(byte[] targetBuffer, int targetOffset, int targetCount) {
        int numToCopy = targetCount;


        // Clamps the request to the bytes left after position, so a 10-byte buffer at position 7
        // asked for 5 copies and returns 3; once the cursor reaches the end, later calls return 0.
        if (numToCopy > (ArrayBase2.asVector(buffer).getLength() - position)) {
            numToCopy = ArrayBase2.asVector(buffer).getLength() - position;
        }

        ArrayBase2.copyRangeTo(
                ArrayBase2.asVector(buffer),
                position,
                ArrayBase2.asVector(targetBuffer),
                targetOffset,
                numToCopy);

        position += numToCopy;

        return numToCopy;
    }
}
