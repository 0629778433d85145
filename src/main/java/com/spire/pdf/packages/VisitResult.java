package com.spire.pdf.packages;

/**
 * What checking a certificate path by a chain of checkers came to: the path
 * checked and, where a check failed, the certificate's index, the checker's index
 * and the failure. It also holds the way back to hidden strings; they stay
 * hidden, the method hands back its text.
 */
public class VisitResult {
    private final ExcludedSetView context;
    private final int certificateIndex;
    private final int checkerIndex;
    private final CausedException cause;

    /** The path passed every check. */
    public VisitResult(ExcludedSetView context) {
        this(context, -1, -1, null);
    }

    public VisitResult(ExcludedSetView context, int certificateIndex, int checkerIndex, CausedException cause) {
        this.context = context;
        this.certificateIndex = certificateIndex;
        this.checkerIndex = checkerIndex;
        this.cause = cause;
    }

    public static String decodeText(String value) {
        return value;
    }

    @Override
    public String toString() {
        return this.cause == null ? "valid" : "certificate " + this.certificateIndex + " failed check "
                + this.checkerIndex + ": " + this.cause.getMessage();
    }
}
