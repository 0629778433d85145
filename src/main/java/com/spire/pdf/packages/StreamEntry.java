package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * An OCTET STRING as a parser reads it: its contents as one stream, whether the string is of
 * definite length or made of parts.
 */
public interface StreamEntry {
    InputStream getContentStream();
}
