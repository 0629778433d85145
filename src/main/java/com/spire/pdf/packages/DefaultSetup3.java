/*
 * Builds an RsaSignatureSpi from a fixed DefaultCodec7, a DsaSigner and a SignatureCodec2 given
 * null.
 */
package com.spire.pdf.packages;

public class DefaultSetup3 extends RsaSignatureSpi {

    public DefaultSetup3() {
        super(
                new DefaultCodec7(),
                new DsaSigner(),
                new SignatureCodec2(null)
        );
    }
}
