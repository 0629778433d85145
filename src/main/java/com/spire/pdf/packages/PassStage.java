package com.spire.pdf.packages;

/**
 * The stages of a decoding pass: skipping empty rows, decoding, finishing.
 */
public enum PassStage {
    SKIP_EMPTY, FINISH, DECODE
}
