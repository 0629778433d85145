/*
 * Builds an RsaSignatureSpi from fresh ChronologyRules and FontLoader instances and a
 * SignatureCodec2 created with null.
 */
package com.spire.pdf.packages;

public class DefaultSetup extends RsaSignatureSpi {
    public DefaultSetup() {
        super(new ChronologyRules(), new FontLoader(), new SignatureCodec2(null));
    }
}
