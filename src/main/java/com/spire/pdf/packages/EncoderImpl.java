package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

/**
 * Writes text in ISO-2022-JP with half-width katakana (code page 50222), the counterpart of
 * DecoderImpl: ASCII after ESC ( B, JIS X 0208 after ESC $ B (its pairs are the EUC-JP bytes less
 * 0x80), half-width katakana (U+FF61 to U+FF9F) shifted in with SO and out with SI. The shift and
 * the character set carry over to the next call; a flushing call goes back to ASCII at its end.
 * A character that none of these sets holds is written as '?'.
 */
public class EncoderImpl extends Decoder2 {

    private static final byte ESC = 0x1B;
    private static final byte SO = 0x0E;
    private static final byte SI = 0x0F;

    private static final int ASCII = 0;
    private static final int JIS0208 = 1;

    private final CharsetEncoder jis = Charset.forName("EUC-JP").newEncoder();
    private int charset = ASCII;
    private boolean shifted;

    @Override
    public int encodeChars(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(chars, charIndex, charCount, flush, out);
        byte[] written = out.toByteArray();
        System.arraycopy(written, 0, bytes, byteIndex, written.length);
        return written.length;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count, boolean flush) {
        int savedCharset = charset;
        boolean savedShift = shifted;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            write(chars, index, count, flush, out);
            return out.size();
        } finally {
            charset = savedCharset;
            shifted = savedShift;
        }
    }

    @Override
    public void reset() {
        charset = ASCII;
        shifted = false;
    }

    private void write(char[] chars, int index, int count, boolean flush, ByteArrayOutputStream out) {
        for (int i = index; i < index + count; i++) {
            char c = chars[i];
            if (c < 0x80) {
                toAscii(out);
                out.write((byte) c);
            } else if (c >= 0xFF61 && c <= 0xFF9F) {
                if (charset != ASCII) {
                    select(out, (byte) '(', (byte) 'B');
                    charset = ASCII;
                }
                if (!shifted) {
                    out.write(SO);
                    shifted = true;
                }
                out.write((byte) (c - 0xFF61 + 0x21));
            } else {
                byte[] pair = toJis(c);
                if (pair == null) {
                    toAscii(out);
                    out.write((byte) '?');
                } else {
                    if (shifted) {
                        out.write(SI);
                        shifted = false;
                    }
                    if (charset != JIS0208) {
                        select(out, (byte) '$', (byte) 'B');
                        charset = JIS0208;
                    }
                    out.write(pair[0]);
                    out.write(pair[1]);
                }
            }
        }
        if (flush) {
            toAscii(out);
        }
    }

    private void toAscii(ByteArrayOutputStream out) {
        if (shifted) {
            out.write(SI);
            shifted = false;
        }
        if (charset != ASCII) {
            select(out, (byte) '(', (byte) 'B');
            charset = ASCII;
        }
    }

    private static void select(ByteArrayOutputStream out, byte first, byte second) {
        out.write(ESC);
        out.write(first);
        out.write(second);
    }

    /** The JIS X 0208 pair of the character, or null when the set does not hold it. */
    private byte[] toJis(char c) {
        if (Character.isSurrogate(c)) {
            return null;
        }
        try {
            ByteBuffer encoded = jis.encode(CharBuffer.wrap(new char[]{c}));
            if (encoded.remaining() != 2) {
                return null;
            }
            int first = encoded.get() & 0xFF;
            int second = encoded.get() & 0xFF;
            if (first < 0xA1 || first > 0xFE || second < 0xA1 || second > 0xFE) {
                return null;
            }
            return new byte[]{(byte) (first - 0x80), (byte) (second - 0x80)};
        } catch (CharacterCodingException e) {
            return null;
        }
    }
}
