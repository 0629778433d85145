package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * Writes text in HZ (code page 52936): ASCII as it is, a tilde doubled; Chinese as the two
 * seven-bit bytes of its GB 2312 code, between ~{ and ~}. Characters GB 2312 lacks are written
 * as '?'.
 */
public class Codepage52936CharEncoder extends Decoder2 {

    private final CharsetEncoder gb = Charset.forName("GB2312").newEncoder();
    private boolean inGb;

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
        inGb = false;
    }

    /** Writes (or, with no output, counts) the bytes; only a committing call keeps the new state. */
    private int convert(char[] chars, int index, int count, byte[] out, int outIndex, boolean flush, boolean commit) {
        boolean gbMode = inGb;
        int pos = outIndex;
        for (int i = index; i < index + count; i++) {
            char ch = chars[i];
            byte[] code = ch < 0x80 ? null : gbCode(ch);
            if (code == null) {
                if (gbMode) {
                    pos = put(out, pos, (byte) '~');
                    pos = put(out, pos, (byte) '}');
                    gbMode = false;
                }
                if (ch == '~') {
                    pos = put(out, pos, (byte) '~');
                }
                pos = put(out, pos, (byte) (ch < 0x80 ? ch : '?'));
                continue;
            }
            if (!gbMode) {
                pos = put(out, pos, (byte) '~');
                pos = put(out, pos, (byte) '{');
                gbMode = true;
            }
            pos = put(out, pos, (byte) (code[0] & 0x7F));
            pos = put(out, pos, (byte) (code[1] & 0x7F));
        }
        if (flush && gbMode) {
            pos = put(out, pos, (byte) '~');
            pos = put(out, pos, (byte) '}');
            gbMode = false;
        }
        if (commit) {
            inGb = gbMode;
        }
        return pos - outIndex;
    }

    private static int put(byte[] out, int pos, byte value) {
        if (out != null) {
            out[pos] = value;
        }
        return pos + 1;
    }

    /** The two bytes of the character's GB 2312 code in EUC-CN, or null where it has none. */
    private byte[] gbCode(char ch) {
        try {
            ByteBuffer encoded = gb.reset().encode(CharBuffer.wrap(new char[] {ch}));
            if (encoded.remaining() != 2) {
                return null;
            }
            return new byte[] {encoded.get(), encoded.get()};
        } catch (CharacterCodingException e) {
            return null;
        }
    }
}
