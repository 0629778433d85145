package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

/**
 * A charset that a charset provider offers under its own class, whose coding is the platform's
 * charset of the same name.
 */
public abstract class ForwardingCharset extends Charset {

    private final Charset platform;

    protected ForwardingCharset(String name) {
        super(name, new String[0]);
        this.platform = Charset.forName(name);
    }

    @Override
    public boolean contains(Charset cs) {
        return cs == this || platform.contains(cs);
    }

    @Override
    public CharsetDecoder newDecoder() {
        return platform.newDecoder();
    }

    @Override
    public CharsetEncoder newEncoder() {
        return platform.newEncoder();
    }
}
