package com.spire.pdf.packages;

/**
 * What a decoding step reports: it must wait for more input, it can go on, the
 * image is finished, or the source has given all its data.
 */
public enum DecodeStatus {
    SUSPEND,
    CONTINUE,
    FINISHED,
    DONE
}
