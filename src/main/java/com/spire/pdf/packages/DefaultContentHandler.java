package com.spire.pdf.packages;

/** The handler a canvas reads content with when the caller gives none: the content is only drawn. */
public class DefaultContentHandler implements ContentHandler {
}
