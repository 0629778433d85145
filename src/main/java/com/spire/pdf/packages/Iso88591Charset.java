package com.spire.pdf.packages;

/**
 * The Latin-1 (ISO-8859-1) charset that the iso_8859_1 charset provider offers, coded
 * by the platform's charset of the same name.
 */
public class Iso88591Charset extends ForwardingCharset {

    public Iso88591Charset() {
        super("ISO-8859-1");
    }
}
