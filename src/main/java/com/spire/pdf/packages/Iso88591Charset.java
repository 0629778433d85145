package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

/**
 * The Latin-1 (ISO-8859-1) charset that the iso_8859_1 charset provider offers; the
 * coding is the platform's own ISO-8859-1.
 */
public class Iso88591Charset extends Charset {

    private static final Charset PLATFORM = Charset.forName("ISO-8859-1");

    public Iso88591Charset() {
        super("ISO-8859-1", new String[0]);
    }

    @Override
    public boolean contains(Charset cs) {
        return cs == this || PLATFORM.contains(cs);
    }

    @Override
    public CharsetDecoder newDecoder() {
        return PLATFORM.newDecoder();
    }

    @Override
    public CharsetEncoder newEncoder() {
        return PLATFORM.newEncoder();
    }
}
