package com.spire.pdf.packages;

/**
 * What a decoding step reports: it must wait for more input, it can go on, or the
 * image is finished.
 */
public enum DecodeStatus {
    SUSPEND,
    CONTINUE,
    FINISHED;

    // The main controller's name for SUSPEND: it returns at once when the coefficient
    // controller could not fill its buffer, the one result that stops it.
    public static final DecodeStatus DONE = SUSPEND;
}
