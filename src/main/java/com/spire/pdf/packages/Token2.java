package com.spire.pdf.packages;

/**
 * Bits peeked from a coded strip: their value, read most significant bit first, or, where the
 * strip had no more bits to give, an error flag and the message that tells why.
 */
public final class Token2 {
    /** The bits' value. */
    public final int nestingDepth;
    /** 0 where the bits were read, else the strip ran out. */
    public final int errorFlag;
    /** What went wrong, where the error flag is set. */
    public final String errorMessage;

    public Token2(int value, int errorFlag, String errorMessage) {
        this.nestingDepth = value;
        this.errorFlag = errorFlag;
        this.errorMessage = errorMessage;
    }

    /** A copy of these bits. */
    public Token2 Clone() {
        return new Token2(this.nestingDepth, this.errorFlag, this.errorMessage);
    }
}
