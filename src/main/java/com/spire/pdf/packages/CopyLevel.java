package com.spire.pdf.packages;

/** Which ancillary chunks of an image are copied over: none, the safe-to-copy ones, the known ones, or all. */
public enum CopyLevel {
    NONE,
    SAFE_TO_COPY,
    KNOWN,
    ALL
}
