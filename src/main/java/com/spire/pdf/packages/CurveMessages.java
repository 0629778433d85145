package com.spire.pdf.packages;

/**
 * The state of one zlib stream that an inflater or an encoder works on: the
 * input buffer with its read index and the bytes left in it, the output
 * buffer, the running totals, the Adler-32 checksum and the last message.
 * It also hands back this part's hidden strings, which stay hidden.
 */
public class CurveMessages {

    public byte[] inputBuffer;
    public int inputIndex;
    public int availableInput;
    public long totalInput;

    public byte[] outputBuffer;
    /** The count of bytes written out so far. */
    public long fontMatrix;

    /** The message of the last error, or null. */
    public String operandStack;
    public long adler = 1L;

    private int level;
    private boolean nowrap;

    /** Prepares the stream for a new run with the given setting and header mode. */
    public void configure(int level, boolean nowrap) {
        this.level = level;
        this.nowrap = nowrap;
        this.inputIndex = 0;
        this.availableInput = 0;
        this.totalInput = 0L;
        this.fontMatrix = 0L;
        this.operandStack = null;
        this.adler = 1L;
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }
}
