package com.spire.pdf.packages;

import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;

/**
 * The EUC-KR charset (KS X 1001 in the EUC form) that the euc_kr charset provider offers; the
 * coding is the platform's own EUC-KR.
 */
public class EucKrCharset extends Charset {

    private static final Charset PLATFORM = Charset.forName("EUC-KR");

    public EucKrCharset() {
        super("EUC-KR", new String[0]);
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
