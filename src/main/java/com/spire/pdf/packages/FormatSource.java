package com.spire.pdf.packages;

/**
 * Where a report's text format comes from: the format the report's content is written with,
 * chained under the page's own format.
 */
public interface FormatSource {

    /** A new text format for the report's content. */
    TextFormat createFormat();
}
