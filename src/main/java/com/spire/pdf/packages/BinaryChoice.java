package com.spire.pdf.packages;

/** Which of two alternatives applies: the first (primary) or the second. */
public enum BinaryChoice {
    Primary,
    Secondary
}
