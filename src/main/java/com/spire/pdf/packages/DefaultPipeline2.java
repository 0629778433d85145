/*
 * An RsaSignatureSpi wired with a new DefaultCodec7, FontLoader and an ErrorHandler built from
 * null.
 */
package com.spire.pdf.packages;

public class DefaultPipeline2 extends RsaSignatureSpi {
    public DefaultPipeline2() {
        super(new DefaultCodec7(), new FontLoader(), new ErrorHandler(null));
    }
}
