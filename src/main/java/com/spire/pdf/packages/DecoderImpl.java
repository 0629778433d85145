package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * Reads text in ISO-2022-JP with half-width katakana (code page 50222). Escape sequences choose
 * the character set: ESC ( B ASCII, ESC ( J JIS-Roman, ESC ( I half-width katakana, ESC $ @ and
 * ESC $ B the two-byte JIS X 0208; SO and SI shift half-width katakana in and out. A byte that
 * ends a block in the middle of a pair or an escape is kept for the next block unless the block
 * is flushed; a pair that is no JIS X 0208 character is read as '?'.
 */
public class DecoderImpl extends ByteCharDecoder {

    private static final int ESC = 0x1B;
    private static final int SO = 0x0E;
    private static final int SI = 0x0F;

    private static final int ASCII = 0;
    private static final int ROMAN = 1;
    private static final int KATAKANA = 2;
    private static final int JIS0208 = 3;

    private final CharsetDecoder jis = Charset.forName("EUC-JP").newDecoder();
    private int charset = ASCII;
    private boolean shifted;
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
        charset = ASCII;
        shifted = false;
        pending = new byte[0];
    }

    /** Reads (or, with no output, counts) the chars; only a committing call keeps the new state. */
    private int convert(byte[] bytes, int index, int count, char[] out, int outIndex, boolean flush, boolean commit) {
        byte[] input = new byte[pending.length + count];
        System.arraycopy(pending, 0, input, 0, pending.length);
        System.arraycopy(bytes, index, input, pending.length, count);
        int set = charset;
        boolean shift = shifted;
        int pos = outIndex;
        int i = 0;
        while (i < input.length) {
            int b = input[i] & 0xFF;
            if (b == ESC) {
                if (input.length - i < 3 && !flush) {
                    break;
                }
                int designated = designation(input, i + 1);
                if (designated >= 0) {
                    set = designated;
                    i += 3;
                } else {
                    i++;
                }
            } else if (b == SO) {
                shift = true;
                i++;
            } else if (b == SI) {
                shift = false;
                i++;
            } else if (b < 0x21 || b > 0x7E) {
                // controls, space and bytes outside seven bits stand for themselves
                pos = put(out, pos, (char) b);
                i++;
            } else if (shift || set == KATAKANA) {
                pos = put(out, pos, b <= 0x5F ? (char) (0xFF61 + b - 0x21) : '?');
                i++;
            } else if (set == JIS0208) {
                if (i + 1 == input.length && !flush) {
                    break;
                }
                pos = put(out, pos, i + 1 < input.length ? jisChar(b, input[i + 1] & 0xFF) : '?');
                i += i + 1 < input.length ? 2 : 1;
            } else if (set == ROMAN && b == 0x5C) {
                pos = put(out, pos, '\u00A5');
                i++;
            } else if (set == ROMAN && b == 0x7E) {
                pos = put(out, pos, '\u203E');
                i++;
            } else {
                pos = put(out, pos, (char) b);
                i++;
            }
        }
        if (commit) {
            charset = set;
            shifted = shift;
            pending = new byte[input.length - i];
            System.arraycopy(input, i, pending, 0, pending.length);
        }
        return pos - outIndex;
    }

    /** The character set the escape sequence after ESC chooses, or -1 where it chooses none. */
    private static int designation(byte[] input, int from) {
        if (from + 1 >= input.length) {
            return -1;
        }
        int first = input[from];
        int second = input[from + 1];
        if (first == '(') {
            switch (second) {
                case 'B':
                    return ASCII;
                case 'J':
                    return ROMAN;
                case 'I':
                    return KATAKANA;
                default:
                    return -1;
            }
        }
        if (first == '$' && (second == '@' || second == 'B')) {
            return JIS0208;
        }
        return -1;
    }

    private static int put(char[] out, int pos, char value) {
        if (out != null) {
            out[pos] = value;
        }
        return pos + 1;
    }

    /** The character of a JIS X 0208 code, read as its EUC-JP bytes. */
    private char jisChar(int high, int low) {
        try {
            CharBuffer decoded = jis.reset().decode(ByteBuffer.wrap(new byte[] {(byte) (high | 0x80), (byte) (low | 0x80)}));
            return decoded.remaining() == 1 ? decoded.get() : '?';
        } catch (CharacterCodingException e) {
            return '?';
        }
    }
}
