package com.spire.pdf.packages;

/**
 * The state of a licence: dated (valid until its date), dated with a fallback, or fallen back
 * once its date has passed.
 */
public enum LicenseState {
    DATED,
    DATED_FALLBACK,
    FALLBACK;

    /** Whether the value is one of the states (every constant is). */
    public boolean isValid() {
        return true;
    }
}
