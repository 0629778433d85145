package com.spire.pdf.packages;

import java.io.InputStream;

/**
 * An OCTET STRING as a parser reads it: its contents as one stream, whether the string is of
 * definite length or made of parts. It is an element of the structure it is read from (a
 * time-stamped message's content, for one), so it is encodable like the others.
 */
public interface StreamEntry extends Asn1Encodable {
    InputStream getContentStream();

    /** The contents as one stream; the same as {@link #getContentStream()}. */
    default InputStream openStream() {
        return getContentStream();
    }
}
