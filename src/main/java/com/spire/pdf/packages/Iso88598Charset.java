package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

/**
 * The Hebrew (ISO-8859-8) charset that the iso_8859_8 charset provider offers; the
 * coding is the platform's own ISO-8859-8.
 */
public class Iso88598Charset extends Charset {

    private static final Charset PLATFORM = Charset.forName("ISO-8859-8");

    public Iso88598Charset() {
        super("ISO-8859-8", new String[0]);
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
