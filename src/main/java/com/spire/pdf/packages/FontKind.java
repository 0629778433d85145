package com.spire.pdf.packages;

/**
 * The kinds of JPEG scan, sequential or progressive, DC or AC.
 */
public enum FontKind {
    SEQUENTIAL_DC, SEQUENTIAL_AC, PROGRESSIVE_DC, PROGRESSIVE_AC
}
