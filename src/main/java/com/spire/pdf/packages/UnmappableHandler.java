package com.spire.pdf.packages;

import java.nio.CharBuffer;
import java.nio.charset.CoderResult;

/**
 * Reads the character an encoder could not map: a whole surrogate pair, a lone surrogate (which is
 * malformed) or a single character, and gives the coder result that reports it.
 */
public class UnmappableHandler {
    private CoderResult error = CoderResult.UNDERFLOW;
    private boolean pair;

    /** Reads the character at ia[ip] (with its low surrogate, if any, before il); -1 if malformed. */
    public int handleSurrogatePair(char c, char[] ia, int ip, int il) {
        if (Character.isHighSurrogate(c)) {
            if (il - ip < 2) {
                return fail(CoderResult.UNDERFLOW);
            }
            return readLow(c, ia[ip + 1]);
        }
        return single(c);
    }

    /** Reads c, already taken from input, with its low surrogate from input if any; -1 if malformed. */
    public int handleSingleChar(char c, CharBuffer input) {
        if (Character.isHighSurrogate(c)) {
            if (!input.hasRemaining()) {
                return fail(CoderResult.UNDERFLOW);
            }
            return readLow(c, input.get());
        }
        return single(c);
    }

    public CoderResult malformedResult() {
        return error;
    }

    public CoderResult unmappableResult() {
        return CoderResult.unmappableForLength(pair ? 2 : 1);
    }

    private int readLow(char high, char low) {
        if (!Character.isLowSurrogate(low)) {
            return fail(CoderResult.malformedForLength(1));
        }
        pair = true;
        error = null;
        return Character.toCodePoint(high, low);
    }

    private int single(char c) {
        if (Character.isLowSurrogate(c)) {
            return fail(CoderResult.malformedForLength(1));
        }
        pair = false;
        error = null;
        return c;
    }

    private int fail(CoderResult result) {
        error = result;
        return -1;
    }
}
