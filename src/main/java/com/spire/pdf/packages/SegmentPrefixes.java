package com.spire.pdf.packages;

import java.nio.charset.StandardCharsets;

/**
 * The identifiers that open the data of a marker segment. An APP2 segment whose data starts
 * with {@link #HEADER} carries one chunk of an ICC profile (ICC.1, annex B.4): the header is
 * followed by the chunk's sequence number, the count of chunks and the chunk's bytes.
 */
public final class SegmentPrefixes {
    public static final byte[] HEADER = "ICC_PROFILE\0".getBytes(StandardCharsets.US_ASCII);

    private SegmentPrefixes() {
    }
}
