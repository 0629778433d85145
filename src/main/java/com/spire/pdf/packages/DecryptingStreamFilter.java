/*
 * Supplies decryption as a stream filter: filter wraps each incoming stream in a
 * DecryptingInputStream. The stored cipher is cast to javax.crypto.Cipher on each call, so a
 * non-Cipher object throws ClassCastException there.
 */
package com.spire.pdf.packages;

import java.io.InputStream;

import javax.crypto.Cipher;

public class DecryptingStreamFilter implements StreamFilter {
    public final FilterSource source;
    public final NameValuePair2 parameters;
    public final Object cipher;

    public DecryptingStreamFilter(FilterSource source, NameValuePair2 parameters, Object cipher) {
        this.source = source;
        this.parameters = parameters;
        this.cipher = cipher;
    }

    @Override
    public NameValuePair2 getParameters() {
        return this.parameters;
    }

    @Override
    public InputStream filter(InputStream stream) {
        return new DecryptingInputStream(stream, (Cipher) this.cipher);
    }
}
