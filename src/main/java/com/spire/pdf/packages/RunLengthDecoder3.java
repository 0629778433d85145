package com.spire.pdf.packages;

/**
 * Undoes the PackBits run-length compression of a TIFF strip, reading the compressed bytes of the
 * strip the {@link Decoder} stands at: a header byte n of 0 to 127 is followed by n + 1 bytes as
 * they are, one of -1 to -127 by one byte repeated 1 - n times; -128 is passed over.
 */
public class RunLengthDecoder3 {
    private final Decoder source;
    /** What is left of a run or literal that did not fit into the last buffer. */
    private int pendingCount;
    private boolean pendingLiteral;
    private int pendingValue;

    public RunLengthDecoder3(Decoder source) {
        this.source = source;
    }

    /**
     * Fills {@code data} with decompressed bytes, up to its length or the end of the strip. The
     * result's offset is the number of bytes written; it is not complete when the strip ends
     * within a literal or before the byte of a run.
     */
    public CipherOutput decode(byte[] data) {
        CipherOutput result = new CipherOutput();
        int written = 0;
        result.complete = true;
        while (written < data.length) {
            if (pendingCount > 0) {
                int value = pendingLiteral ? source.read() : pendingValue;
                if (value < 0) {
                    result.complete = false;
                    result.error = "strip " + source.getCode() + " ends within a literal run";
                    pendingCount = 0;
                    break;
                }
                data[written++] = (byte) value;
                pendingCount--;
                continue;
            }
            int header = source.read();
            if (header < 0) {
                break;
            }
            byte n = (byte) header;
            if (n >= 0) {
                pendingLiteral = true;
                pendingCount = n + 1;
            } else if (n != -128) {
                int value = source.read();
                if (value < 0) {
                    result.complete = false;
                    result.error = "strip " + source.getCode() + " ends before the byte of a run";
                    break;
                }
                pendingLiteral = false;
                pendingValue = value;
                pendingCount = 1 - n;
            }
        }
        result.offset = written;
        result.count = written;
        result.success = result.complete;
        result.ok = result.complete;
        return result;
    }
}
