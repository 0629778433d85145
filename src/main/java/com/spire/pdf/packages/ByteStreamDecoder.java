package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * Decodes the bytes of one encoding into chars, a sequence at a time, into a decode buffer; bytes
 * it cannot decode are replaced by what the fallback policy puts in their place. Implementations
 * give the step and the size estimate under one of two names each; each name hands on to the
 * other, so that a call under either reaches the one the implementation gives.
 */
public abstract class ByteStreamDecoder {
    protected final ByteSource6 source;
    private ByteSource3 fallbackBuffer;

    protected ByteStreamDecoder(ByteSource6 source) {
        this.source = source;
    }

    /** Decodes the sequence at the buffer's position, moving past it. */
    public void decodeNext(DecodeBuffer buffer) {
        decodeChar(buffer);
    }

    public void decodeChar(DecodeBuffer buffer) {
        decodeNext(buffer);
    }

    /** The most chars that the given number of bytes decode to. */
    public int estimateLength(int byteCount) {
        return nextPosition(byteCount);
    }

    public int nextPosition(int byteCount) {
        return estimateLength(byteCount);
    }

    protected void emit(DecodeBuffer buffer, char c) {
        buffer.append(c);
    }

    /** Puts the fallback's chars in place of the given undecodable bytes, found at the index. */
    protected void reportInvalid(DecodeBuffer buffer, byte[] bytes, int index) {
        if (fallbackBuffer == null) {
            fallbackBuffer = source.createVisitor();
        }
        if (fallbackBuffer.fillBuffer(bytes, index)) {
            char c;
            while ((c = fallbackBuffer.readChar()) != 0) {
                buffer.append(c);
            }
        }
        fallbackBuffer.reset();
    }

    /** The {@code count} bytes before the position are no valid sequence: they are replaced. */
    protected void handleMalformed(DecodeBuffer buffer, int count) {
        int start = buffer.position - count;
        reportInvalid(buffer, Arrays.copyOfRange(buffer.bytes, start, buffer.position), start);
    }

    /** The input ends inside the sequence at the position: its bytes are replaced and the run ends. */
    protected void handleTruncated(DecodeBuffer buffer) {
        int start = buffer.position;
        reportInvalid(buffer, Arrays.copyOfRange(buffer.bytes, start, buffer.limit), start);
        buffer.position = buffer.limit;
    }

    protected void handleUnderflow(DecodeBuffer buffer) {
        handleTruncated(buffer);
    }

    protected static char highSurrogate(int codePoint) {
        return Character.highSurrogate(codePoint);
    }

    protected static char lowSurrogate(int codePoint) {
        return Character.lowSurrogate(codePoint);
    }

    protected static boolean isSurrogate(char c) {
        return Character.isSurrogate(c);
    }
}
