package com.spire.pdf.packages;

/**
 * The HTTP versions a request or response is written in.
 */
public final class HttpVersionConstants {
    /** HTTP/1.1, the version used unless another is asked for. */
    public static final HttpVersion DEFAULT_VERSION = new HttpVersion(1, 1);
    /** HTTP/1.0. */
    public static final HttpVersion ALT_VERSION = new HttpVersion(1, 0);
    /** HTTP/1.1, from which chunked transfer is understood. */
    public static final HttpVersion CHUNKED_VERSION = new HttpVersion(1, 1);

    private HttpVersionConstants() {
    }
}
