package com.spire.pdf.packages;

/**
 * A speed named in a style sheet, from extra slow to extra fast, or relative to the current one.
 */
public enum SpeedLevel {
    X_SLOW,
    SLOW,
    MEDIUM,
    FAST,
    X_FAST,
    SLOWER,
    FASTER
}
