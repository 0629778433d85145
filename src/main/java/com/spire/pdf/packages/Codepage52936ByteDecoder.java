package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * Reads text in HZ (code page 52936): ASCII as it is, with ~~ for a tilde and ~ before a line
 * break to join two lines; between ~{ and ~}, pairs of seven-bit bytes that are GB 2312 codes. A
 * byte that ends a block in the middle of a pair or after a tilde is kept for the next block unless
 * the block is flushed; a pair that is no GB 2312 character is read as '?'.
 */
public class Codepage52936ByteDecoder extends ByteCharDecoder {

    private final CharsetDecoder gb = Charset.forName("GB2312").newDecoder();
    private boolean inGb;
    private byte[] pending = new byte[0];

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush) {
        return convert(bytes, byteIndex, byteCount, chars, charIndex, flush, true);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count, boolean flush) {
        return convert(bytes, index, count, null, 0, flush, false);
    }

    @Override
    public void reset() {
        inGb = false;
        pending = new byte[0];
    }

    /** Reads (or, with no output, counts) the chars; only a committing call keeps the new state. */
    private int convert(byte[] bytes, int index, int count, char[] out, int outIndex, boolean flush, boolean commit) {
        byte[] input = new byte[pending.length + count];
        System.arraycopy(pending, 0, input, 0, pending.length);
        System.arraycopy(bytes, index, input, pending.length, count);
        boolean gbMode = inGb;
        int pos = outIndex;
        int i = 0;
        while (i < input.length) {
            int b = input[i] & 0xFF;
            if (b == '~') {
                if (i + 1 == input.length) {
                    if (!flush) {
                        break;
                    }
                    pos = put(out, pos, '~');
                    i++;
                    continue;
                }
                int next = input[i + 1] & 0xFF;
                if (next == '{') {
                    gbMode = true;
                } else if (next == '}') {
                    gbMode = false;
                } else if (next == '~') {
                    pos = put(out, pos, '~');
                } else if (next != '\n') {
                    pos = put(out, pos, '~');
                    pos = put(out, pos, (char) next);
                }
                i += 2;
            } else if (gbMode && b > 0x20 && b < 0x7F) {
                if (i + 1 == input.length && !flush) {
                    break;
                }
                pos = put(out, pos, i + 1 < input.length ? gbChar(b, input[i + 1] & 0xFF) : '?');
                i = Math.min(i + 2, input.length);
            } else {
                pos = put(out, pos, (char) b);
                i++;
            }
        }
        if (commit) {
            inGb = gbMode;
            pending = new byte[input.length - i];
            System.arraycopy(input, i, pending, 0, pending.length);
        }
        return pos - outIndex;
    }

    private static int put(char[] out, int pos, char value) {
        if (out != null) {
            out[pos] = value;
        }
        return pos + 1;
    }

    /** The character of a GB 2312 code, read as its EUC-CN bytes. */
    private char gbChar(int high, int low) {
        try {
            CharBuffer decoded = gb.reset().decode(ByteBuffer.wrap(new byte[] {(byte) (high | 0x80), (byte) (low | 0x80)}));
            return decoded.remaining() == 1 ? decoded.get() : '?';
        } catch (CharacterCodingException e) {
            return '?';
        }
    }
}
