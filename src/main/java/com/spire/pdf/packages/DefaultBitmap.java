/*
 * Sets up its key generator parent with decoded text, 320 and a new base.
 */
package com.spire.pdf.packages;

public class DefaultBitmap extends KeyGeneratorImpl {
    public DefaultBitmap() {
        super(RsaPublicKeyImpl.decodeText(""), 320, new KeyGeneratorBase());
    }
}
