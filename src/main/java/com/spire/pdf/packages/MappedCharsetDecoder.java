/*
 * Decoding runs in decodeLoop, which reads one byte at a time and branches on whether shifted mode
 * is on; in that mode each byte goes to handleBase64, which gathers six-bit values into 16-bit
 * code units. The mode, the pending bits and the just-shifted and just-unshifted flags are kept in
 * fields, so a run can be split across calls. Both overflow and malformed step back one byte
 * before returning, and implFlush reports any bits still waiting at the end.
 */
package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

/**
 * Reads a UTF-7 style charset: bytes stand for themselves until the shift byte, after which the
 * characters of the base-64 alphabet carry UTF-16 code units, six bits each, until the unshift
 * byte (or, when not strict, any byte outside the alphabet). A shift byte followed at once by the
 * unshift byte stands for the shift byte itself. The reading is the reverse of
 * {@link AsciiSafeEncoder}.
 */
public class MappedCharsetDecoder extends CharsetDecoder {
    private final int[] sextets = new int[256];
    private final byte shift;
    private final byte unshift;
    private final boolean strict;
    private boolean base64mode;
    private int bitsRead;
    private int tempChar;
    private boolean justShifted;
    private boolean justUnshifted;

    public MappedCharsetDecoder(CustomCharset2 charset, SextetAlphabet table, boolean strict) {
        // At most one char comes from each byte, which is why the maximum chars per byte is 1.0.
        super(charset, 0.6f, 1.0f);
        // A value of -1 marks a byte outside the alphabet, which handleBase64 tests for with a
        // negative check.
        java.util.Arrays.fill(this.sextets, -1);
        for (int i = 0; i < 64; i++) {
            // The byte is masked because bytes from 0x80 up are negative in Java and could not be
            // used as an index.
            this.sextets[table.getByte(i) & 0xFF] = i;
        }
        this.strict = strict;
        this.shift = charset.getReplacementByte();
        this.unshift = charset.getDefaultByte();
    }

    @Override
    protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
        while (in.hasRemaining()) {
            byte b = in.get();
            if (this.base64mode) {
                if (b == this.unshift) {
                    // A partly built code unit means the shifted run stopped early, so the unshift
                    // byte is reported as malformed.
                    if (base64BitsWaiting()) {
                        return malformed(in);
                    }
                    // A shift byte followed at once by the unshift byte gives the shift byte
                    // itself.
                    if (this.justShifted) {
                        if (!out.hasRemaining()) {
                            return overflow(in);
                        }
                        out.put((char) this.shift);
                    } else {
                        // This flag lets a strict decoder reject a shift byte that comes straight
                        // after an unshift.
                        this.justUnshifted = true;
                    }
                    setUnshifted();
                } else {
                    if (!out.hasRemaining()) {
                        return overflow(in);
                    }
                    CoderResult result = handleBase64(in, out, b);
                    if (result != null) {
                        return result;
                    }
                }
                // Any byte read in shifted mode ends the just-shifted state, so only the very next
                // byte can form the literal pair.
                this.justShifted = false;
            } else {
                // The shift byte writes no char, so the loop continues before the output space is
                // checked.
                if (b == this.shift) {
                    this.base64mode = true;
                    if (this.justUnshifted && this.strict) {
                        return malformed(in);
                    }
                    this.justShifted = true;
                    continue;
                }
                if (!out.hasRemaining()) {
                    return overflow(in);
                }
                out.put((char) b);
                this.justUnshifted = false;
            }
        }
        // All input has been used, and the mode and pending bits stay in place for the next call.
        return CoderResult.UNDERFLOW;
    }

    private CoderResult handleBase64(ByteBuffer in, CharBuffer out, byte lastRead) {
        CoderResult result = null;
        int sextet = this.sextets[lastRead & 0xFF];
        if (sextet >= 0) {
            this.bitsRead += 6;
            // With three sextets, the shifts are 10 and then 4, and the third gives 18 bits. That
            // writes one char and leaves 2 bits for the next unit.
            if (this.bitsRead < 16) {
                this.tempChar += sextet << (16 - this.bitsRead);
            } else {
                this.bitsRead -= 16;
                this.tempChar += sextet >> this.bitsRead;
                out.put((char) this.tempChar);
                // The low bits of the sextet go to the top of the next unit, masked to 16 bits.
                this.tempChar = (sextet << (16 - this.bitsRead)) & 0xFFFF;
            }
        } else {
            if (this.strict) {
                return malformed(in);
            }
            // When the decoder is not strict, a byte outside the alphabet is written as itself and
            // ends shifted mode.
            out.put((char) lastRead);
            if (base64BitsWaiting()) {
                result = malformed(in);
            }
            setUnshifted();
        }
        return result;
    }

    @Override
    protected CoderResult implFlush(CharBuffer out) {
        // A strict decoder must end in unshifted mode, and any decoder fails when bits are still
        // waiting.
        if ((this.base64mode && this.strict) || base64BitsWaiting()) {
            return CoderResult.malformedForLength(1);
        }
        return CoderResult.UNDERFLOW;
    }

    @Override
    protected void implReset() {
        setUnshifted();
        this.justUnshifted = false;
    }

    private CoderResult overflow(ByteBuffer in) {
        // The byte is stepped back so that it is read again once the caller has drained the
        // output.
        in.position(in.position() - 1);
        return CoderResult.OVERFLOW;
    }

    private CoderResult malformed(ByteBuffer in) {
        in.position(in.position() - 1);
        // The position is left on the bad byte, and the length of 1 covers that byte alone.
        return CoderResult.malformedForLength(1);
    }

    private boolean base64BitsWaiting() {
        // After one sextet this is true, since 6 bits are read. Two leftover zero bits after a
        // full unit count as padding.
        return this.tempChar != 0 || this.bitsRead >= 6;
    }

    private void setUnshifted() {
        this.base64mode = false;
        this.bitsRead = 0;
        this.tempChar = 0;
    }
}
