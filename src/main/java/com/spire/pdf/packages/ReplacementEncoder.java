package com.spire.pdf.packages;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

/**
 * The encoder of {@link CustomCharset}, the counterpart of {@link ReplacementDecoder}: characters
 * below 0x80 become the byte of the same value; any other character is unmappable, and a
 * surrogate without its pair is malformed. Unmappable characters are written as the
 * replacement bytes given (a question mark when none are).
 */
public class ReplacementEncoder extends CharsetEncoder {

    ReplacementEncoder(Charset charset, byte[] replacement) {
        super(charset, 1.0F, 1.0F, replacement == null ? new byte[] { (byte) '?' } : replacement);
    }

    @Override
    public boolean canEncode(char c) {
        return c < 0x80;
    }

    @Override
    protected CoderResult encodeLoop(CharBuffer src, ByteBuffer dst) {
        int position = src.position();
        try {
            while (src.hasRemaining()) {
                char c = src.get();
                if (c < 0x80) {
                    if (!dst.hasRemaining()) {
                        return CoderResult.OVERFLOW;
                    }
                    dst.put((byte) c);
                    position++;
                } else if (Character.isHighSurrogate(c)) {
                    if (!src.hasRemaining()) {
                        return CoderResult.UNDERFLOW;
                    }
                    if (Character.isLowSurrogate(src.get())) {
                        return CoderResult.unmappableForLength(2);
                    }
                    return CoderResult.malformedForLength(1);
                } else if (Character.isLowSurrogate(c)) {
                    return CoderResult.malformedForLength(1);
                } else {
                    return CoderResult.unmappableForLength(1);
                }
            }
            return CoderResult.UNDERFLOW;
        } finally {
            // Only the characters consumed advance the position
            src.position(position);
        }
    }
}
