package com.spire.pdf.packages;

/**
 * The outcome of one self-test or check: whether it passed, and the error it
 * ran into, if any.
 */
public interface CheckResult {

    boolean isSuccessful();

    /** The error the check ran into, or null. */
    Throwable getException();

    default boolean isSuccess() {
        return isSuccessful();
    }

    default boolean isValid() {
        return isSuccessful();
    }
}
