/*
 * Holds two optional streams and turns a null or empty one into null.
 */
package com.spire.pdf.packages;

public class StreamPair {
    public StreamData first;
    public StreamData second;

    /**
     * After construction each field is either null or a stream with size above zero, so callers
     * need only a null check.
     */
    public StreamPair(StreamData r1, StreamData r2) {
        if (r1 == null || r1.size() <= 0)
            first = null;
        else {
            first = r1;
        }

        if (r2 == null || r2.size() <= 0)
            second = null;
        else {
            second = r2;
        }
    }

    public StreamData getSecond() {
        return second;
    }

    public StreamData getFirst() {
        return first;
    }
}
