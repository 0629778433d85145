package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * Writes text in ISO-2022-KR (code page 50225): ASCII as it is; Korean as the two seven-bit bytes
 * of its KS X 1001 code, between SO and SI. The designation ESC $ ) C comes once, before the first
 * Korean character. Characters the code set lacks are written as '?'.
 */
public class Codepage50225CharEncoder extends Decoder2 {

    private static final byte ESC = 0x1B;
    private static final byte SO = 0x0E;
    private static final byte SI = 0x0F;

    private final CharsetEncoder ksc = Charset.forName("EUC-KR").newEncoder();
    private boolean designated;
    private boolean shifted;

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        return convert(chars, charIndex, charCount, bytes, byteIndex, flush, true);
    }

    @Override
    public int getByteCount(char[] chars, int index, int count, boolean flush) {
        return convert(chars, index, count, null, 0, flush, false);
    }

    @Override
    public void reset() {
        designated = false;
        shifted = false;
    }

    /** Writes (or, with no output, counts) the bytes; only a committing call keeps the new state. */
    private int convert(char[] chars, int index, int count, byte[] out, int outIndex, boolean flush, boolean commit) {
        boolean isDesignated = designated;
        boolean isShifted = shifted;
        int pos = outIndex;
        for (int i = index; i < index + count; i++) {
            char ch = chars[i];
            byte[] code = ch < 0x80 ? null : kscCode(ch);
            if (code == null) {
                if (isShifted) {
                    pos = put(out, pos, SI);
                    isShifted = false;
                }
                pos = put(out, pos, (byte) (ch < 0x80 ? ch : '?'));
                continue;
            }
            if (!isDesignated) {
                pos = put(out, pos, ESC);
                pos = put(out, pos, (byte) '$');
                pos = put(out, pos, (byte) ')');
                pos = put(out, pos, (byte) 'C');
                isDesignated = true;
            }
            if (!isShifted) {
                pos = put(out, pos, SO);
                isShifted = true;
            }
            pos = put(out, pos, (byte) (code[0] & 0x7F));
            pos = put(out, pos, (byte) (code[1] & 0x7F));
        }
        if (flush && isShifted) {
            pos = put(out, pos, SI);
            isShifted = false;
        }
        if (commit) {
            designated = isDesignated;
            shifted = isShifted;
        }
        return pos - outIndex;
    }

    private static int put(byte[] out, int pos, byte value) {
        if (out != null) {
            out[pos] = value;
        }
        return pos + 1;
    }

    /** The two bytes of the character's KS X 1001 code in EUC-KR, or null where it has none. */
    private byte[] kscCode(char ch) {
        try {
            ByteBuffer encoded = ksc.reset().encode(CharBuffer.wrap(new char[] {ch}));
            if (encoded.remaining() != 2) {
                return null;
            }
            return new byte[] {encoded.get(), encoded.get()};
        } catch (CharacterCodingException e) {
            return null;
        }
    }
}
