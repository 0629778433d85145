/*
 * Buffers bytes and passes them to the wrapped stream only once the character sequence from
 * SystemEnvironment.lineSeparator has been matched byte by byte, or on close. The array write
 * feeds each byte through the single-byte write, which advances the match. A pending flag gates
 * flush, so a flush call from outside does nothing until a match or close sets the flag.
 */
package com.spire.pdf.packages;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// Buffers output and flushes whenever the delimiter sequence has been written.
public class DelimiterScanOutputStream extends BufferedOutputStream {

    private int matchIndex;

    private int lastIndex;

    private char[] pattern;

    private boolean flushPending;

    public DelimiterScanOutputStream(OutputStream out) {
        super(out);

        this.pattern = SystemEnvironment.lineSeparator.toCharArray();

        // Index of the final pattern character; a match completes when matchIndex reaches it, so
        // for a two-character separator this is 1.
        this.lastIndex = this.pattern.length - 1;

        // -1 means nothing is matched yet, so advanceMatch compares the next byte against
        // pattern[0].
        this.matchIndex = -1;

        this.flushPending = false;
    }

    @Override
    public synchronized void write(byte[] bytes, int offset, int length) throws IOException {
        int remaining = length - 1;

        while(remaining >= 0)
        {
            this.write(bytes [offset]);
            offset += 1;
            --remaining;
        }
    }

    private void advanceMatch(int value) {
        // A mismatching byte resets the count to -1 and is not compared again against the first
        // pattern character.
        this.matchIndex = value == this.pattern[this.matchIndex + 1] ? this.matchIndex + 1 : -1;
    }

    @Override
    public synchronized void write(int value) throws IOException {
        this.advanceMatch(value);
        if(this.matchIndex == this.lastIndex)
        {
            this.matchIndex = -1;
            this.flushPending =true;
            this.flush();
        }else
        {
            super.write(value);
        }
    }

    @Override
    public void close() throws IOException {
        // Setting the flag first lets the flush that BufferedOutputStream.close performs reach the
        // underlying stream.
        this.flushPending =true;
        super.close();

    }

    @Override
    public synchronized void flush() throws IOException {
        if(this.flushPending)
        {
            // Cleared before flushing so that each match or close leads to exactly one real flush.
            this.flushPending =false;
            super.flush();
        }
    }


}
