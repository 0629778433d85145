/*
 * The decoder and the encoder each keep their own input buffer and pending output, created per
 * newDecoder or newEncoder call. The coding loops only collect input; the whole conversion runs on
 * the first flush, and later flushes after OVERFLOW go on from the pending buffer. Reset clears
 * both buffer and pending output so a coder can be used again.
 */
package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

/**
 * The UTF-7 charset (RFC 2152) that the utf_7 charset provider offers, which the platform does
 * not have. Its coders gather the whole input and code it with the library's UTF-7 encoding
 * when they are flushed, since a UTF-7 run of base64 only ends where its text does.
 */
public class Utf7CodedCharset extends Charset {

    public Utf7CodedCharset() {
        super("UTF-7", new String[] {"utf7", "unicode-1-1-utf-7", "csUnicode11UTF7"});
    }

    /**
     * Only this charset and other instances of this class count as contained.
     */
    @Override
    public boolean contains(Charset cs) {
        return cs == this || cs instanceof Utf7CodedCharset;
    }

    @Override
    public CharsetDecoder newDecoder() {
        return new CharsetDecoder(this, 1.0f, 1.0f) {
            private final ByteArrayOutputStream input = new ByteArrayOutputStream();
            private CharBuffer pending;

            @Override
            protected CoderResult decodeLoop(ByteBuffer in, CharBuffer out) {
                while (in.hasRemaining()) {
                    input.write(in.get());
                }
                return CoderResult.UNDERFLOW;
            }

            @Override
            protected CoderResult implFlush(CharBuffer out) {
                // Converted once, on the first flush; when out fills up, OVERFLOW is returned and
                // a later flush resumes draining the same pending text.
                if (pending == null) {
                    pending = CharBuffer.wrap(new Utf7Charset().getString(input.toByteArray()));
                }
                return drain(pending, out);
            }

            @Override
            protected void implReset() {
                // Clearing pending matters: otherwise the next use would drain text left from the
                // earlier input.
                input.reset();
                pending = null;
            }
        };
    }

    @Override
    public CharsetEncoder newEncoder() {
        // The arguments are the average and maximum bytes per char the Charset API uses to size
        // its output buffers.
        return new CharsetEncoder(this, 3.0f, 8.0f) {
            private final StringBuilder input = new StringBuilder();
            private ByteBuffer pending;

            @Override
            protected CoderResult encodeLoop(CharBuffer in, ByteBuffer out) {
                input.append(in);
                // StringBuilder.append reads the buffer without moving its position, so the
                // position is set to the limit to mark all input consumed.
                in.position(in.limit());
                return CoderResult.UNDERFLOW;
            }

            @Override
            protected CoderResult implFlush(ByteBuffer out) {
                if (pending == null) {
                    pending = ByteBuffer.wrap(new Utf7Charset().getBytes(input.toString()));
                }
                // Copies byte by byte; on a full output OVERFLOW lets the caller supply room and
                // flush again, picking up where pending stopped.
                while (pending.hasRemaining()) {
                    if (!out.hasRemaining()) {
                        return CoderResult.OVERFLOW;
                    }
                    out.put(pending.get());
                }
                return CoderResult.UNDERFLOW;
            }

            @Override
            protected void implReset() {
                input.setLength(0);
                pending = null;
            }
        };
    }

    /**
     * The decoder's flush drains through here, in the same way the encoder's flush copies its
     * bytes.
     */
    private static CoderResult drain(CharBuffer pending, CharBuffer out) {
        while (pending.hasRemaining()) {
            if (!out.hasRemaining()) {
                return CoderResult.OVERFLOW;
            }
            out.put(pending.get());
        }
        return CoderResult.UNDERFLOW;
    }
}
