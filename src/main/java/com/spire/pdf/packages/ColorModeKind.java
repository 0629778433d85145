package com.spire.pdf.packages;

/**
 * Where a laid-out item is aligned within its box.
 */
public enum ColorModeKind {
    LEFT,
    CENTER,
    TOP
}
