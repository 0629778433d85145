/*
 * Builds an RsaSignatureSpi from two separate DefaultCodec7 instances, the second wrapped in
 * CachedFontTable and FontLoader, plus a SignatureCodec2 created with null.
 */
package com.spire.pdf.packages;

public class DefaultSettings2 extends RsaSignatureSpi {
    public DefaultSettings2() {
        super(new DefaultCodec7(), new FontLoader(new CachedFontTable(new DefaultCodec7())), new SignatureCodec2(null));
    }
}
