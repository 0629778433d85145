package com.spire.pdf.packages;

/**
 * The stage a codec of a file has reached; DONE once it has read or written all it holds.
 */
public enum CodecMode {
    DONE
}
