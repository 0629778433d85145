package com.spire.pdf.packages;

import java.util.zip.DataFormatException;

/**
 * Decodes the deflate blocks (RFC 1951) of a zlib stream whose header the inflater has read:
 * it takes the stream's pending input, appends what it decodes to the stream's output and keeps
 * the Adler-32 of that output where the inflater checks the stream's trailer. The blocks
 * themselves are decoded by the platform's raw deflate decoder.
 */
public class InflateBlocks {
    private final CurveMessages stream;
    private final Object checkfn;
    private final java.util.zip.Inflater decoder = new java.util.zip.Inflater(true);
    private final byte[] window;
    private long check = 1L;

    public InflateBlocks(CurveMessages stream, Object checkfn, int windowSize) {
        this.stream = stream;
        this.checkfn = checkfn;
        this.window = new byte[windowSize];
    }

    /**
     * Decodes what the input holds: 1 once the last block has ended, -3 on corrupt data, 0 when
     * it made progress, else the code it was given.
     */
    public int process(int r) {
        if (stream.availableInput > 0) {
            decoder.setInput(stream.inputBuffer, stream.inputIndex, stream.availableInput);
            stream.inputIndex += stream.availableInput;
            stream.totalInput += stream.availableInput;
            stream.availableInput = 0;
        }
        try {
            int count;
            while ((count = decoder.inflate(window)) > 0) {
                append(count);
                r = 0;
            }
        } catch (DataFormatException e) {
            stream.operandStack = e.getMessage();
            return -3;
        }
        if (decoder.finished()) {
            // give back the bytes after the last block: the trailer the inflater reads
            int rest = decoder.getRemaining();
            stream.inputIndex -= rest;
            stream.totalInput -= rest;
            stream.availableInput += rest;
            return 1;
        }
        return r;
    }

    private void append(int count) {
        byte[] old = stream.outputBuffer;
        int length = old == null ? 0 : old.length;
        byte[] grown = new byte[length + count];
        if (old != null) {
            System.arraycopy(old, 0, grown, 0, length);
        }
        System.arraycopy(window, 0, grown, length, count);
        stream.outputBuffer = grown;
        stream.fontMatrix += count;
        if (checkfn != null) {
            check = Adler32.updateAdler32(check, window, 0, count);
            stream.adler = check;
        }
    }

    /** Starts over; gives the Adler-32 of the output decoded since the last start. */
    public long reset() {
        long result = check;
        decoder.reset();
        check = 1L;
        return result;
    }

    public void free() {
        decoder.end();
    }

    public void setDictionary(byte[] dictionary, int start, int length) {
        decoder.setDictionary(dictionary, start, length);
    }

    /** The Adler-32 of the output decoded so far. */
    public int syncPoint() {
        return (int) check;
    }
}
