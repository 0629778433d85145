/*
 * PackBits-compresses image rows into one buffer and hands that buffer to a DigestUpdater.
 * resetBuffer must be called before encodeRows, which appends rows at outPos; emitRow then writes
 * everything encoded so far and completes the writer.
 */
package com.spire.pdf.packages;

public class PackBitsEncoder {
    private final DigestUpdater writer;
    private final int rowBytes;
    private final int bufferSize;
    private byte[] buffer;
    private int outPos;

    /**
     * rowBytes rounds the row's bits up to whole bytes, and the buffer allows one header byte per
     * started 128 bytes of each row; for example, w 100 and bits 8 give 100 + 1 = 101 bytes per
     * row.
     */
    public PackBitsEncoder(DigestUpdater writer, int numRows, int w, int bits) {
        this.writer = writer;
        int rowBytes = (w * bits + 7) / 8;
        this.bufferSize =
                (rowBytes + (rowBytes + 127) / 128) * numRows;
        this.rowBytes = rowBytes;
    }

    /**
     * Writes a repeat run of up to 127 bytes as -(n-1) followed by the byte, and a literal run of
     * up to 128 bytes as n-1 followed by the bytes. A lone final byte joins the open literal run
     * or gets its own header 0. For example, AA AA AA 01 02 becomes FE AA 01 01 02.
     */
    private static int packBitsRow(byte[] inBuf, int inPos, int rowBytes, byte[] outBuf, int outPos) {
        int inEnd = inPos + rowBytes - 1;
        while (inPos <= inEnd) {
            int start = inPos;
            byte b = inBuf[start];

            // Find "repeat" run
            int run = 1;
            while (run < 127 && inPos < inEnd && (inBuf[inPos] & 0xFF) == (inBuf[inPos + 1] & 0xFF)) {
                inPos++;
                run++;
            }
            if (run > 1) {
                outBuf[outPos++] = (byte) -(run - 1);
                outBuf[outPos++] = b;
                inPos++;
            }

            // Find "copy" run
            int startOut = outPos;
            run = 0;
            while (run < 128 &&
                    ((inPos < inEnd && (inBuf[inPos] & 0xFF) != (inBuf[inPos + 1] & 0xFF)) ||
                            (inPos < inEnd - 1 && (inBuf[inPos] & 0xFF) != (inBuf[inPos + 2] & 0xFF))
                    )
                    ) {
                // The pre-increment leaves outBuf[startOut] free for the run header written after
                // the loop.
                outBuf[++outPos] = inBuf[inPos++];
                run++;
            }
            if (run > 0) {
                outPos++;
                outBuf[startOut] = (byte) (run - 1);
            }

            if (inPos == inEnd) {
                if (run > 0 && run < 128) {
                    outBuf[startOut]++;
                    outBuf[outPos++] = inBuf[inPos++];
                }
                else {
                    outBuf[outPos++] = 0;
                    outBuf[outPos++] = inBuf[inPos++];
                }
            }
        }
        return outPos;
    }

    public void emitRow(int contentStream) {
        writer.update(buffer, outPos);
        writer.complete(contentStream);
    }

    public void encodeRows(byte[] imageData, int length) {
        int inPos = 0;
        do {
            outPos = packBitsRow(imageData, inPos, rowBytes, buffer, outPos);
            inPos += rowBytes;
            length -= rowBytes;
        } while (length >= rowBytes);

        // Just in case...
        if (length != 0) {
            throw new PdfErrorException(StringHelper.decode(""));
        }
    }

    public void resetBuffer() {
        this.buffer = new byte[this.bufferSize];
        this.outPos = 0;
    }
}
