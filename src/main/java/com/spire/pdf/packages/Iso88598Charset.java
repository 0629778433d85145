package com.spire.pdf.packages;

/**
 * The Hebrew (ISO-8859-8) charset that the iso_8859_8 charset provider offers, coded
 * by the platform's charset of the same name.
 */
public class Iso88598Charset extends ForwardingCharset {

    public Iso88598Charset() {
        super("ISO-8859-8");
    }
}
