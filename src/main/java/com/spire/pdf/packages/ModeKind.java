/*
 * Seventeen constants; Alternate (ordinal 7) and ALTERNATE (ordinal 16) are distinct,
 * case-sensitive names.
 */
package com.spire.pdf.packages;

public enum ModeKind {
    Default,
    First,
    Second,
    None,
    Third,
    Fourth,
    Normal,
    Alternate,
    ZETA,
    ETA,
    THETA,
    IOTA,
    Primary,
    Secondary,
    Tertiary,
    ML,
    ALTERNATE
}
