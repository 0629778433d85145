package com.spire.pdf.packages;

/** What a canvas hands the content it reads from a file or stream to, besides drawing it. */
public interface ContentHandler {
}
