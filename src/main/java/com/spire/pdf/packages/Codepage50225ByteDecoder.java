package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * Reads text in ISO-2022-KR (code page 50225): ASCII as it is; between SO and SI, pairs of
 * seven-bit bytes that are KS X 1001 codes. The designation ESC $ ) C is skipped. A byte that
 * ends a block in the middle of a pair or an escape is kept for the next block unless the block is
 * flushed; a pair that is no KS X 1001 character is read as '?'.
 */
public class Codepage50225ByteDecoder extends ByteCharDecoder {

    private static final int ESC = 0x1B;
    private static final int SO = 0x0E;
    private static final int SI = 0x0F;
    private static final byte[] DESIGNATION = {'$', ')', 'C'};

    private final CharsetDecoder ksc = Charset.forName("EUC-KR").newDecoder();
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
        shifted = false;
        pending = new byte[0];
    }

    /** Reads (or, with no output, counts) the chars; only a committing call keeps the new state. */
    private int convert(byte[] bytes, int index, int count, char[] out, int outIndex, boolean flush, boolean commit) {
        byte[] input = new byte[pending.length + count];
        System.arraycopy(pending, 0, input, 0, pending.length);
        System.arraycopy(bytes, index, input, pending.length, count);
        boolean inKorean = shifted;
        int pos = outIndex;
        int i = 0;
        while (i < input.length) {
            int b = input[i] & 0xFF;
            if (b == ESC) {
                if (input.length - i < 4 && !flush) {
                    break;
                }
                i += startsDesignation(input, i + 1) ? 4 : 1;
            } else if (b == SO) {
                inKorean = true;
                i++;
            } else if (b == SI) {
                inKorean = false;
                i++;
            } else if (inKorean && b > 0x20 && b < 0x7F) {
                if (i + 1 == input.length && !flush) {
                    break;
                }
                pos = put(out, pos, i + 1 < input.length ? kscChar(b, input[i + 1] & 0xFF) : '?');
                i = Math.min(i + 2, input.length);
            } else {
                pos = put(out, pos, (char) b);
                i++;
            }
        }
        if (commit) {
            shifted = inKorean;
            pending = new byte[input.length - i];
            System.arraycopy(input, i, pending, 0, pending.length);
        }
        return pos - outIndex;
    }

    private static boolean startsDesignation(byte[] input, int from) {
        for (int k = 0; k < DESIGNATION.length; k++) {
            if (from + k >= input.length || input[from + k] != DESIGNATION[k]) {
                return false;
            }
        }
        return true;
    }

    private static int put(char[] out, int pos, char value) {
        if (out != null) {
            out[pos] = value;
        }
        return pos + 1;
    }

    /** The character of a KS X 1001 code, read as its EUC-KR bytes. */
    private char kscChar(int high, int low) {
        try {
            CharBuffer decoded = ksc.reset().decode(ByteBuffer.wrap(new byte[] {(byte) (high | 0x80), (byte) (low | 0x80)}));
            return decoded.remaining() == 1 ? decoded.get() : '?';
        } catch (CharacterCodingException e) {
            return '?';
        }
    }
}
