package com.spire.pdf.packages;

/**
 * The token a caller hands to StreamState's public constructor: it grants the
 * right to create a stream state and carries nothing else.
 */
public final class StreamStateAccess {
    private StreamStateAccess() {
    }
}
