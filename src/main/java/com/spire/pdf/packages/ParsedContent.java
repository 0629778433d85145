package com.spire.pdf.packages;

import java.util.List;

/**
 * What parsing a JPEG stream yields: every segment in the order it was read, and apart from them
 * the application segments among them.
 */
public class ParsedContent {

    /** All segments of the stream, in stream order. */
    public final List tertiaryFilter;

    /** The application segments among them, in stream order. */
    public final List appSegments;

    public ParsedContent(List segments, List appSegments) {
        this.tertiaryFilter = segments;
        this.appSegments = appSegments;
    }
}
