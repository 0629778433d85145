package com.spire.pdf.packages;

import java.io.OutputStream;

/**
 * Base of the generators that write an ASN.1 structure piece by piece onto a
 * stream: the stream they write to, and the one that a structure's content
 * goes to.
 */
public abstract class TagGenerator {
    protected OutputStream output;

    protected TagGenerator(OutputStream output) {
        this.output = output;
    }

    /** The stream that the content of the structure being generated goes to. */
    public abstract OutputStream getOutputStream();
}
