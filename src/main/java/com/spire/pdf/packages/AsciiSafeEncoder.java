/*
 * Encodes text byte for byte where the charset reports a character as mappable, and packs every
 * other character's 16 bits into 6-bit units written through the SextetAlphabet table. A run of
 * packed characters opens with the charset's replacement byte as the escape, and is later closed
 * with its default byte as the terminator. Bits left over between characters stay in bitBuffer and
 * bitCount, and pending marks an open run, so encodeLoop, implFlush and implReset all share that
 * state.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

public class AsciiSafeEncoder extends CharsetEncoder {
    /**
     * These are passed to CharsetEncoder as the average and maximum bytes produced per character.
     */
    private static final float MIN_RATIO = 1.5f;
    private static final float MAX_RATIO = 5.0f;
    public static boolean debugMode;
    private boolean pending;
    private int bitBuffer;
    private int bitCount;
    private final CustomCharset2 safeChars;
    private final SextetAlphabet table;
    private final boolean alwaysEscape;
    private final byte escapeByte;
    private final byte terminatorByte;

    static {
        // debugMode ends up true only when the first property equals one of two constant strings
        // and the second property equals the first constant.
        String property = System.getProperty(PropertyStrings.decode(""));
        String property2 = System.getProperty(PropertyValueStrings.decode(""));
        boolean z = PropertyStrings.decode("").equals(property) || PropertyValueStrings.decode("").equals(property);
        debugMode = z;
        debugMode = z & PropertyStrings.decode("").equals(property2);
    }

    public AsciiSafeEncoder(CustomCharset2 charset, SextetAlphabet table, boolean alwaysEscape) {
        super(charset, MIN_RATIO, MAX_RATIO);
        this.safeChars = charset;
        this.table = table;
        this.alwaysEscape = alwaysEscape;
        this.escapeByte = charset.getReplacementByte();
        this.terminatorByte = charset.getDefaultByte();
    }

    /**
     * Closes an open run before a directly written character by first emitting any partial sextet.
     * The terminator is written only if the table contains the next character, the next character
     * equals the terminator, or alwaysEscape is set.
     */
    private void flushPending(ByteBuffer output, char current) {
        if (this.pending) {
            if (this.bitCount != 0) {
                output.put(this.table.getByte(this.bitBuffer));
            }
            if (this.table.contains(current) || current == this.terminatorByte || this.alwaysEscape) {
                output.put(this.terminatorByte);
            }
            this.pending = false;
            this.bitCount = 0;
            this.bitBuffer = 0;
        }
    }

    /**
     * Adds 16 bits and emits every whole sextet from the top. Starting from zero bits, one
     * character yields two units (bits 15 to 10 and 9 to 4) and keeps 4 bits; the next character
     * brings this to 20 bits, yields three units and keeps 2 bits.
     */
    private void writeSextet(char input, ByteBuffer output) {
        if (!this.pending) {
            output.put(this.escapeByte);
        }
        this.pending = true;
        this.bitCount += 16;
        while (this.bitCount >= 6) {
            this.bitCount -= 6;
            this.bitBuffer += input >> this.bitCount;
            this.bitBuffer &= 63;
            output.put(this.table.getByte(this.bitBuffer));
            this.bitBuffer = 0;
        }
        // The leftover low bits are shifted to the high end of a sextet, so the next character's
        // top bits fill the rest through the addition in the loop.
        this.bitBuffer = (input << (6 - this.bitCount)) & 63;
    }

    @Override
    public CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
        while (in.hasRemaining()) {
            // Four bytes cover the worst case for one character: an escape byte plus three
            // sextets.
            if (out.remaining() < 4) {
                return CoderResult.OVERFLOW;
            }
            char value = in.get();
            if (this.safeChars.isMappable(value)) {
                flushPending(out, value);
                out.put((byte) value);
            } else {
                // A lone escape character outside a run is written as escape followed by
                // terminator instead of opening a run.
                if (!this.pending && value == this.escapeByte) {
                    out.put(this.escapeByte);
                    out.put(this.terminatorByte);
                } else {
                    writeSextet(value, out);
                }
            }
        }
        // Normally returns UNDERFLOW. It returns OVERFLOW only in debugMode while a run is still
        // open and the output limit differs from MAX_RATIO times the input limit.
        return (!this.pending || !debugMode || out.limit() == MAX_RATIO * in.limit()) ? CoderResult.UNDERFLOW : CoderResult.OVERFLOW;
    }

    @Override
    public CoderResult implFlush(ByteBuffer output) {
        // At the end of input an open run gets its partial sextet and an unconditional terminator,
        // which needs at most two bytes.
        if (this.pending) {
            if (output.remaining() < 2) {
                return CoderResult.OVERFLOW;
            }
            if (this.bitCount != 0) {
                output.put(this.table.getByte(this.bitBuffer));
            }
            output.put(this.terminatorByte);
        }
        return CoderResult.UNDERFLOW;
    }

    @Override
    public void implReset() {
        this.pending = false;
        this.bitBuffer = 0;
        this.bitCount = 0;
    }
}
