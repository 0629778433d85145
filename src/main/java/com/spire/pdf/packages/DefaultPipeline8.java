/*
 * Builds RsaSignatureSpi from a new BasicEncoder, a new FontLoader and an ErrorHandler given null.
 */
package com.spire.pdf.packages;

public class DefaultPipeline8 extends RsaSignatureSpi {
    public DefaultPipeline8() {
        super(new BasicEncoder(), new FontLoader(),
                new ErrorHandler(null));
    }
}
